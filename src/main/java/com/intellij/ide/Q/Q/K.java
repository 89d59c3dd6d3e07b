/*
 * Runs a modal flow for a session D. It reads a state object, builds a qS dialog and possibly a q1
 * dialog, and can show a qU notice, branching on whether S.q() returned null and on the sign of
 * the salt. Nearly every step calls a Method returned by k.d(id, salt) with an argument array
 * built by k.a, then unwraps InvocationTargetException so the callee's own exception surfaces.
 * User-facing text comes from a nine-entry string table: the static initializer unpacks it at
 * class load, and decodeString finishes and caches each entry on first use. Every method except
 * passThrough, decodeString and sneakyThrow routes any Throwable through sneakyThrow, so checked
 * exceptions escape without throws clauses.
 */
package com.intellij.ide.Q.Q;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.jbaccount.M.Q;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Only q(D, long) is an instance method; the other members are static helpers that the class body
 * reaches either directly or through the Method objects from k.d.
 */
@Deprecated(since = "2024.3", forRemoval = true)
public class K implements Z {
  /**
   * Holds nine table entries after class initialization; decodeString only reads this array and
   * never changes it.
   */
  private static final String[] encodedStrings;
  /**
   * A lazy cache parallel to encodedStrings; a slot stays null until decodeString first asks for
   * that index, and it is never cleared afterwards.
   */
  private static final String[] decodedStrings;

  // Unpacks the encoded string table: two blocks of length-prefixed chunks, each XOR-ed with its own key.
  static {
    // The loop writes one slot per chunk it unpacks, so the two blocks together must hold no more
    // than nine chunks, or count runs past the array.
    String[] decoded = new String[9];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Sets the length of the first chunk only; every later length is read from the character that
    // follows the previous chunk.
    char chunkLength = '\u0015';
    // Starts at -1 because the loop increments offset before each read; on later passes the
    // increment steps over the length character that offset was left pointing at.
    int offset = -1;
    int blockKey = 99;
    boolean secondBlock = false;
    while (true) {
      offset++;
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats every seven positions and is XORed with the block key, so the same
        // position decodes differently in each block; for example, index 8 gives mask 36, and in
        // the first block the key becomes 99 ^ 36 = 71.
        switch (index % 7) {
          case 0:
            mask = 123;
            break;
          case 1:
            mask = 36;
            break;
          case 2:
            mask = 61;
            break;
          case 3:
            mask = 121;
            break;
          case 4:
            mask = 12;
            break;
          case 5:
            mask = 124;
            break;
          default:
            mask = 106;
            break;
        }
        // XOR is its own inverse, so applying the same per-position key to the stored chars
        // recovers the unpacked chars in one pass.
        chars[index] = (char) (chars[index] ^ (blockKey ^ mask));
        index++;
      } while (index < chars.length);
      // Interning makes equal table entries share one String instance.
      decoded[count++] = new String(chars).intern();
      offset += chunkLength;
      // If data remains, the character at offset holds the next chunk length, and the loop goes on
      // within the same block.
      if (offset < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      // The second block has been used up, so unpacking ends; the first block is never revisited.
      if (secondBlock) {
        break;
      }
      // Switches to the second block with its own first chunk length and key, and resets offset so
      // the pre-increment lands on index 0 again.
      data = "";
      dataLength = "".length();
      chunkLength = '\u0013';
      offset = -1;
      blockKey = 39;
      secondBlock = true;
    }
    encodedStrings = decoded;
    // Sized to match the unpacked table, so any index that decodeString can read in encodedStrings
    // has a cache slot.
    decodedStrings = new String[9];
  }

  /**
   * Every result passes to the next step through locals, so the calls must run in this order; each
   * key below is the salt XORed with a fixed constant and is handed to exactly one kind of k.a
   * call.
   */
  @Override
  public void q(D session, long salt) {
    try {
      long stateKey = salt ^ 0x19b2aafd5d7fL;
      long wizardKey = salt ^ 0x497b9688b39eL;
      long stateCheckKey = salt ^ 0x3047f5b550b3L;
      long wizardShowKey = salt ^ 0x5135a3a34916L;
      long fallbackCheckKey = salt ^ 0x450f6371347fL;
      long settingsDialogKey = salt ^ 0xf3d62da0cdeL;
      long settingsShowKey = salt ^ 0x140359108378L;
      long confirmKey = salt ^ 0x3034538ba059L;
      long settingsResultKey = salt ^ 0x4fa02e178277L;
      long entryKey = salt ^ 0x63a9cfdf4417L;
      long entryCheckKey = salt ^ 0x549881b7671cL;
      long noticeKey = salt ^ 0x32997ce76704L;
      // A null token flips several branches below, so fetching it once here keeps all of those
      // tests consistent within one call.
      String token = S.q();
      Object[] args = com.jetbrains.codeWithMe.model.k.a(stateKey);
      Method method = com.jetbrains.codeWithMe.model.k.d(6250357972839230329L, salt);
      com.intellij.ide.Q.s state;
      try {
        state = (com.intellij.ide.Q.s) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Rethrows the cause instead of the reflection wrapper, so the outer catch and any caller
        // see the original failure; every invoke below follows the same pattern.
        throw e.getTargetException();
      }
      // The session is passed to build the qS object, which later steps show again and again and
      // which the mapping lambda also uses.
      args = com.jetbrains.codeWithMe.model.k.a(wizardKey, session);
      method = com.jetbrains.codeWithMe.model.k.d(6081068967956242627L, salt);
      qS wizard;
      try {
        wizard = (qS) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.k.a(stateCheckKey);
      method = com.jetbrains.codeWithMe.model.k.d(6221582071305571485L, salt);
      boolean show;
      try {
        // Unboxing the result throws NullPointerException if the invoked method returns null, and
        // the outer catch then rethrows it.
        show = (Boolean) method.invoke(state, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With a token and a true flag, the method shows the qS object and returns at once; with a
      // token and a false flag, the flag is recomputed by a static call; with no token, the
      // state's answer stands.
      if (token != null) {
        if (show) {
          args = com.jetbrains.codeWithMe.model.k.a(wizardShowKey);
          method = com.jetbrains.codeWithMe.model.k.d(6081144137055696155L, salt);
          try {
            method.invoke(wizard, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        args = com.jetbrains.codeWithMe.model.k.a(fallbackCheckKey);
        method = com.jetbrains.codeWithMe.model.k.d(6072532519125427106L, salt);
        try {
          show = (Boolean) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object entryValue;
      determineEntry:
      {
        // A true flag creates a q1 object from the session, calls one method on it and then
        // evaluates a static Boolean call with confirmKey and the session.
        if (show) {
          args = com.jetbrains.codeWithMe.model.k.a(session, settingsDialogKey);
          method = com.jetbrains.codeWithMe.model.k.d(6081223302991220524L, salt);
          q1 settingsDialog;
          try {
            settingsDialog = (q1) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.k.a(settingsShowKey);
          method = com.jetbrains.codeWithMe.model.k.d(6080772339673311297L, salt);
          try {
            method.invoke(settingsDialog, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          args = com.jetbrains.codeWithMe.model.k.a(confirmKey, session);
          method = com.jetbrains.codeWithMe.model.k.d(6080810626498507895L, salt);
          boolean confirmed;
          try {
            confirmed = (Boolean) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Starts as the q1 object itself; the labelled block below either returns, leaves this
          // value in place by breaking out early, or replaces it with the result of a call on the
          // dialog.
          Object outcome = settingsDialog;
          requestOutcome:
          {
            // With a token present: a true confirmation returns, a non-positive salt breaks out
            // early, and exit code 3 returns; without a token, the q1 result call always runs.
            if (token != null) {
              if (confirmed) {
                return;
              }
              if (salt <= 0L) {
                break requestOutcome;
              }
              if (settingsDialog.getExitCode() == 3) {
                return;
              }
            }
            args = com.jetbrains.codeWithMe.model.k.a(settingsResultKey);
            method = com.jetbrains.codeWithMe.model.k.d(6080860865667267191L, salt);
            try {
              outcome = method.invoke(settingsDialog, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          q0 result = (q0) outcome;
          // The entries are processed only when both a token is present and the salt is positive;
          // in either of those cases the qS object is then shown, even when result is null.
          if (token != null && salt > 0L) {
            if (result != null) {
              // This chain draws a source from the session, turns it into a pipeline, maps each
              // element through a call on the qS object, and passes every mapped item to a
              // consumer that calls a method on it with result.
              args = com.jetbrains.codeWithMe.model.k.a(entryKey);
              method = com.jetbrains.codeWithMe.model.k.d(6249752748864288786L, salt);
              Object entrySource;
              try {
                entrySource = method.invoke(session, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.k.a(entrySource);
              method = com.jetbrains.codeWithMe.model.k.d(6216983437134138709L, salt);
              Object pipeline;
              try {
                pipeline = method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // A lambda cannot use the outer salt-derived locals without capturing them, so it
              // builds its own key from fixed constants and captures only the qS object.
              args = com.jetbrains.codeWithMe.model.k.a((Function<com.intellij.ide.Q.S, qZ>) element -> {
                try {
                  long lambdaKey = 115296563120660L;
                  Object[] lambdaArgs = com.jetbrains.codeWithMe.model.k.a(lambdaKey ^ 0x119c2cf06133L, element);
                  Method lambdaMethod = com.jetbrains.codeWithMe.model.k.d(5305641184945495358L, lambdaKey);
                  try {
                    return (qZ) lambdaMethod.invoke(wizard, lambdaArgs);
                  } catch (InvocationTargetException lambdaError) {
                    throw lambdaError.getTargetException();
                  }
                } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
                }
              });
              method = com.jetbrains.codeWithMe.model.k.d(6217027685268127754L, salt);
              Object mapped;
              try {
                mapped = method.invoke(pipeline, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              args = com.jetbrains.codeWithMe.model.k.a((Consumer<qZ>) item -> {
                try {
                  long lambdaKey = 32769583205748L;
                  long packedKey = lambdaKey ^ 0x34cf655cd359L;
                  // Splits the packed key into its top 32 bits, bits 16 to 31, and the low 16 bits
                  // as a short; for 0x123456789ABC this gives 0x1234, 0x5678 and (short) 0x9ABC,
                  // which is -25924.
                  Object[] lambdaArgs = com.jetbrains.codeWithMe.model.k.a((int) (packedKey >>> 32),
                          (int) (packedKey << 32 >>> 48), result, (short) (int) (packedKey << 48 >>> 48));
                  Method lambdaMethod = com.jetbrains.codeWithMe.model.k.d(-3548579621011065084L, lambdaKey);
                  try {
                    lambdaMethod.invoke(item, lambdaArgs);
                  } catch (InvocationTargetException lambdaError) {
                    throw lambdaError.getTargetException();
                  }
                } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
                }
              });
              method = com.jetbrains.codeWithMe.model.k.d(6217111122558456950L, salt);
              try {
                method.invoke(mapped, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // Shows the qS object after the pipeline step, whether or not the pipeline ran.
            args = com.jetbrains.codeWithMe.model.k.a(wizardShowKey);
            method = com.jetbrains.codeWithMe.model.k.d(6081144137055696155L, salt);
            try {
              method.invoke(wizard, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (salt > 0L) {
            if (token != null) {
              return;
            }
          } else {
            entryValue = token;
            break determineEntry;
          }
        }
        args = com.jetbrains.codeWithMe.model.k.a(entryKey);
        method = com.jetbrains.codeWithMe.model.k.d(6249752748864288786L, salt);
        try {
          entryValue = method.invoke(session, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The cast runs on whatever the block produced, so a value of any other type fails here with
      // ClassCastException.
      com.intellij.ide.Q.S entry = (com.intellij.ide.Q.S) entryValue;
      noticeCheck:
      {
        args = com.jetbrains.codeWithMe.model.k.a(confirmKey, session);
        method = com.jetbrains.codeWithMe.model.k.d(6080810626498507895L, salt);
        boolean showNotice;
        try {
          showNotice = (Boolean) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With a token, a true answer skips the notice and a false answer is replaced by a check
        // on the entry; without a token, the first answer decides whether the notice appears.
        if (token != null) {
          if (showNotice) {
            break noticeCheck;
          }
          args = com.jetbrains.codeWithMe.model.k.a(entryCheckKey, entry);
          method = com.jetbrains.codeWithMe.model.k.d(6072014625780608754L, salt);
          try {
            showNotice = (Boolean) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The message text comes from a call on the session with the entry, and the notice is
        // built with its own salt-derived key.
        if (showNotice) {
          args = com.jetbrains.codeWithMe.model.k.a(entry);
          method = com.jetbrains.codeWithMe.model.k.d(6248614733185569658L, salt);
          String message;
          try {
            message = (String) method.invoke(session, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          new qU(noticeKey, message).show();
        }
      }
      args = com.jetbrains.codeWithMe.model.k.a(wizardShowKey);
      method = com.jetbrains.codeWithMe.model.k.d(6081144137055696155L, salt);
      try {
        method.invoke(wizard, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Runs a four-stage pipeline: it draws a source from the session, maps each element through a
   * session call, maps each result to Q, maps each Q to a Boolean, and then makes one final call
   * with false, whose result is returned as a boolean.
   */
  private static boolean q(long salt, D session) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.k.a(salt ^ 0x539d9c54e44eL);
      Method method = com.jetbrains.codeWithMe.model.k.d(-656780938363529141L, salt);
      Object source;
      try {
        source = method.invoke(session, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.k.a(source);
      method = com.jetbrains.codeWithMe.model.k.d(-712103880840336116L, salt);
      Object stream;
      try {
        stream = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The lambda captures the session, so each element is resolved against the same session the
      // pipeline came from.
      args = com.jetbrains.codeWithMe.model.k.a((Function<com.intellij.ide.Q.S, com.intellij.ide.Q.K>) entry -> {
        try {
          long lambdaKey = 71137907724970L;
          Object[] lambdaArgs = com.jetbrains.codeWithMe.model.k.a(entry, lambdaKey ^ 0x1af51dc5ee03L);
          Method lambdaMethod = com.jetbrains.codeWithMe.model.k.d(5992733238843375912L, lambdaKey);
          try {
            return (com.intellij.ide.Q.K) lambdaMethod.invoke(session, lambdaArgs);
          } catch (InvocationTargetException lambdaError) {
            throw lambdaError.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      method = com.jetbrains.codeWithMe.model.k.d(-712024446807400365L, salt);
      Object mapped;
      try {
        mapped = method.invoke(stream, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The lambda builds its arguments from fixed constants split into high, middle and short
      // parts, so it takes no salt from the enclosing method.
      args = com.jetbrains.codeWithMe.model.k.a((Function<com.intellij.ide.Q.K, Q>) item -> {
        try {
          long lambdaKey = 94941253216841L;
          long packedKey = lambdaKey ^ 0xfc4d7d31f69L;
          Object[] lambdaArgs = com.jetbrains.codeWithMe.model.k.a((int) (packedKey >>> 32),
                  (int) (packedKey << 32 >>> 48), (short) (int) (packedKey << 48 >>> 48));
          Method lambdaMethod = com.jetbrains.codeWithMe.model.k.d(3154998366996669897L, lambdaKey);
          try {
            return (Q) lambdaMethod.invoke(item, lambdaArgs);
          } catch (InvocationTargetException lambdaError) {
            throw lambdaError.getTargetException();
          }
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      method = com.jetbrains.codeWithMe.model.k.d(-712024446807400365L, salt);
      Object settings;
      try {
        settings = method.invoke(mapped, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Reads a flag from each Q; when S.q() returns non-null the flag is inverted, so the same Q
      // maps to opposite values depending on the token.
      args = com.jetbrains.codeWithMe.model.k.a((Function<Q, Boolean>) value -> {
        try {
          long lambdaKey = 46803074089792L;
          long checkKey = lambdaKey ^ 0x697d6353dddeL;
          String token = S.q();
          boolean flag;
          try {
            Object[] lambdaArgs = com.jetbrains.codeWithMe.model.k.a(checkKey);
            Method lambdaMethod = com.jetbrains.codeWithMe.model.k.d(161179964342609504L, lambdaKey);
            try {
              flag = (Boolean) lambdaMethod.invoke(value, lambdaArgs);
            } catch (InvocationTargetException lambdaError) {
              throw lambdaError.getTargetException();
            }
            if (token != null) {
              flag = !flag;
            }
          } catch (IllegalStateException stateError) {
            // passThrough returns its argument unchanged, so an IllegalStateException is rethrown
            // as it is, and the outer catch then rethrows it again through sneakyThrow.
            throw passThrough(stateError);
          }
          return flag;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      });
      method = com.jetbrains.codeWithMe.model.k.d(-712024446807400365L, salt);
      Object flags;
      try {
        flags = method.invoke(settings, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Boolean.valueOf(false) is handed to the last call as its only argument; the Boolean that
      // call returns is unboxed on return and throws NullPointerException if it is null.
      args = com.jetbrains.codeWithMe.model.k.a(Boolean.valueOf(false));
      method = com.jetbrains.codeWithMe.model.k.d(-756845860608425498L, salt);
      Object outcome;
      try {
        outcome = method.invoke(flags, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (Boolean) outcome;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Return a dialog, but don't show it, dialog's caller must do it.
   */
  private static q1 q_3(D session, long salt) {
    // Packing before reading the size gives the layout's natural size; the width is then raised to
    // at least 670 and the height kept, so 600x400 becomes 670x400 while 800x400 stays as it is.
    q1 dialog = new q1(salt ^ 0x4ebecf9f84c6L, session);
    dialog.pack();
    Dimension size = dialog.getSize();
    dialog.setSize(Math.max(size.width, 670), size.height);
    dialog.setModal(true);
    dialog.setResizable(false);
    return dialog;
  }

  /**
   * Return a dialog, but don't show it, dialog's caller must do it.
   */
  @NotNull
  private static qS q_4(long salt, D session) {
    // Builds a modal qS dialog with a title from the string table, then sizes it from the packed
    // preferred size: a non-positive salt returns it without applying a size, a token applies the
    // size and a minimum, and no token only hands the width to a static call.
    try {
      long dialogKey = salt ^ 0x351da9037322L;
      long titleKey = salt ^ 0x4bf4429668b5L;

      qS dialog = new qS(dialogKey, session);
      dialog.setModal(true);
      Object[] args = com.jetbrains.codeWithMe.model.k.a(
              decodeString(656660700 + 21237, 656660700 + (char) -27066, (int) salt), titleKey, new Object[0]);
      Method method = com.jetbrains.codeWithMe.model.k.d(-1941006406356608366L, salt);
      String title;
      try {
        title = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The title is set before pack so that the packed layout includes it.
      dialog.setTitle(title);

      String token = S.q();
      dialog.pack();

      final Dimension preferredSize = dialog.getPreferredSize();
      // JBUI.scale adjusts the pixel floors for the display scale, so at scale 2 the floors are
      // 1600x1080; at scale 1 a preferred size of 900x500 becomes 900x540.
      preferredSize.width = Math.max(JBUI.scale(800), preferredSize.width);
      preferredSize.height = Math.max(JBUI.scale(540), preferredSize.height);

      if (salt <= 0L) {
        return dialog;
      }
      int width = preferredSize.width;
      if (token != null) {
        dialog.setSize(width, preferredSize.height);
        // JBDimension scales its arguments itself, so the minimum matches the scaled floors above
        // without another scale call.
        dialog.getWindow().setMinimumSize(new JBDimension(800, 540));
        return dialog;
      }
      Object[] widthArgs = com.jetbrains.codeWithMe.model.k.a(width);
      Method widthMethod = com.jetbrains.codeWithMe.model.k.d(-1730937807096834316L, salt);
      try {
        widthMethod.invoke(null, widthArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return dialog;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Splits a salt-derived key into three parts, asks a static method for a message with them and
   * the session, and returns that message; with a non-negative salt, a null message first triggers
   * a static call with the argument 1.
   */
  @Nls
  @NotNull
  static String q_5(D session, long salt) {
    try {
      long packedKey = salt ^ 0x2d159fd772f5L;
      // The three parts are the top 32 bits, bits 16 to 31, and the low 16 bits, the same layout
      // that q(int, int, short, Component) joins back into a long.
      int high = (int) (packedKey >>> 32);
      int middle = (int) (packedKey << 32 >>> 48);
      int low = (int) (packedKey << 48 >>> 48);
      try {
        Object[] args = com.jetbrains.codeWithMe.model.k.a(high, middle, (short) low, session);
        Method method = com.jetbrains.codeWithMe.model.k.d(2797539300707449375L, salt);
        String message;
        try {
          message = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (salt >= 0L && message == null) {
          Object[] reportArgs = com.jetbrains.codeWithMe.model.k.a(1);
          Method reportMethod = com.jetbrains.codeWithMe.model.k.d(2825470786590660152L, salt);
          try {
            reportMethod.invoke(null, reportArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // When the salt is negative, no check runs on the message, so a null message is returned
        // as it is.
        return message;
      } catch (IllegalStateException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Rebuilds the salt from three parts, loads four strings through the same resolved method, and
   * shows a two-button message dialog; it returns true only when the OK text was the button
   * chosen.
   */
  private static boolean q(int high, int middle, short low, Component component) {
    try {
      // Each shift pair masks off sign extension before the parts are ORed; 0x1234, 0x5678 and
      // (short) 0x9ABC rebuild 0x123456789ABC, because (long) low << 48 >>> 48 turns the negative
      // short back into 0x9ABC.
      long salt = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      long textKey = salt ^ 0x7099a10c8baaL;
      ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] args = com.jetbrains.codeWithMe.model.k.a(
              decodeString(-994165950 - -(char) -29299, 994165950 - (char) -27346, (int) salt), textKey, new Object[0]);
      Method method = com.jetbrains.codeWithMe.model.k.d(436589236490189197L, salt);
      String messageText;
      try {
        messageText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.k.a(
              decodeString(-994165950 - -(char) -29302, 994165950 - (char) -17663, (int) salt), textKey, new Object[]{});
      method = com.jetbrains.codeWithMe.model.k.d(436589236490189197L, salt);
      String title;
      try {
        title = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.k.a(
              decodeString(-994165950 - -(char) -29301, -994165950 - -20358, (int) salt), textKey, new Object[0]);
      method = com.jetbrains.codeWithMe.model.k.d(436589236490189197L, salt);
      String okText;
      try {
        okText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = com.jetbrains.codeWithMe.model.k.a(
              decodeString(-994165950 - -(char) -29304, -994165950 - -18569, (int) salt), textKey, new Object[0]);
      method = com.jetbrains.codeWithMe.model.k.d(436589236490189197L, salt);
      String cancelText;
      try {
        cancelText = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Calling equals on okText keeps a null result from show from throwing; the buttons are
      // listed with cancel first and OK second, and the dialog is parented to the given component
      // with no project.
      return okText.equals(new MessageDialogBuilder.Message(title, messageText).buttons(new String[]{cancelText, okText})
              .show(null, component));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Forwards the session and a salt-derived key to a static method and returns its result cast to
   * v.v.
   */
  static com.intellij.ide.Q.v.v q_6(long salt, D session) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.k.a(session, salt ^ 0x27e67b62518fL);
      Method method = com.jetbrains.codeWithMe.model.k.d(1236251445375614141L, salt);
      try {
        return (com.intellij.ide.Q.v.v) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Forwards a salt-derived key and the session to a static method and discards any return value.
   */
  static void Q(D session, long salt) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.k.a(salt ^ 0x5a34914a039dL, session);
      Method method = com.jetbrains.codeWithMe.model.k.d(-1149263083355177560L, salt);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Same forwarding shape as Q, using a different key constant and method id.
   */
  static void v(D session, long salt) {
    try {
      Object[] args = com.jetbrains.codeWithMe.model.k.a(salt ^ 0x723e13293c3cL, session);
      Method method = com.jetbrains.codeWithMe.model.k.d(1438715900510903804L, salt);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Always ends by throwing IllegalStateException; the message is a format string with two
   * arguments from the string table, where index 1 picks one second argument and any other index
   * picks another.
   */
  private static void q(int index) {
    long salt = 44450849927625L;
    String token = S.q();
    String format = decodeString(2061600030 - 1738, -2061600030 - -16599, (int) salt);
    Object[] args = new Object[2];
    args[0] = decodeString(2061600030 - 1735, -2061600030 - -5273, (int) salt);
    // With no token, args[1] stays null and String.format renders that argument as "null".
    if (token != null) {
      if (index == 1) {
        args[1] = decodeString(2061600030 - 1733, 2061600030 - 31256, (int) salt);
      } else {
        args[1] = decodeString(2061600030 - 1736, -2061600030 - -22728, (int) salt);
      }
    }
    String message = String.format(format, args);
    throw new IllegalStateException(message);
  }

  /**
   * Returns the same instance so that callers can write throw passThrough(e), which lets the
   * compiler treat the catch block as always ending in a throw.
   */
  private static IllegalStateException passThrough(IllegalStateException e) {
    return e;
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decodeString(int id, int seed, int key) {
    // The three values are folded into a table index, which must land in 0 to 8; any other result
    // throws ArrayIndexOutOfBoundsException on the arrays of nine.
    int index = (id ^ key ^ 0xffffcf98) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The starting shift depends only on the low byte of the entry's first stored char, chosen
      // through a fixed 256-way table.
      switch (chars[0] & 0xff) {
        case 0: shift = 220; break;
        case 1: shift = 194; break;
        case 2: shift = 246; break;
        case 3: shift = 3; break;
        case 4: shift = 106; break;
        case 5: shift = 243; break;
        case 6: shift = 160; break;
        case 7: shift = 115; break;
        case 8: shift = 30; break;
        case 9: shift = 232; break;
        case 10: shift = 217; break;
        case 11: shift = 93; break;
        case 12: shift = 185; break;
        case 13: shift = 104; break;
        case 14: shift = 169; break;
        case 15: shift = 87; break;
        case 16: shift = 177; break;
        case 17: shift = 108; break;
        case 18: shift = 179; break;
        case 19: shift = 4; break;
        case 20: shift = 15; break;
        case 21: shift = 58; break;
        case 22: shift = 132; break;
        case 23: shift = 14; break;
        case 24: shift = 240; break;
        case 25: shift = 233; break;
        case 26: shift = 54; break;
        case 27: shift = 96; break;
        case 28: shift = 37; break;
        case 29: shift = 155; break;
        case 30: shift = 161; break;
        case 31: shift = 241; break;
        case 32: shift = 153; break;
        case 33: shift = 71; break;
        case 34: shift = 99; break;
        case 35: shift = 130; break;
        case 36: shift = 12; break;
        case 37: shift = 176; break;
        case 38: shift = 40; break;
        case 39: shift = 116; break;
        case 40: shift = 235; break;
        case 41: shift = 102; break;
        case 42: shift = 76; break;
        case 43: shift = 193; break;
        case 44: shift = 18; break;
        case 45: shift = 175; break;
        case 46: shift = 39; break;
        case 47: shift = 117; break;
        case 48: shift = 53; break;
        case 49: shift = 143; break;
        case 50: shift = 200; break;
        case 51: shift = 111; break;
        case 52: shift = 239; break;
        case 53: shift = 112; break;
        case 54: shift = 46; break;
        case 55: shift = 254; break;
        case 56: shift = 66; break;
        case 57: shift = 187; break;
        case 58: shift = 218; break;
        case 59: shift = 90; break;
        case 60: shift = 114; break;
        case 61: shift = 20; break;
        case 62: shift = 201; break;
        case 63: shift = 231; break;
        case 64: shift = 191; break;
        case 65: shift = 82; break;
        case 66: shift = 178; break;
        case 67: shift = 141; break;
        case 68: shift = 16; break;
        case 69: shift = 27; break;
        case 70: shift = 189; break;
        case 71: shift = 128; break;
        case 72: shift = 35; break;
        case 73: shift = 32; break;
        case 74: shift = 131; break;
        case 75: shift = 230; break;
        case 76: shift = 247; break;
        case 77: shift = 208; break;
        case 78: shift = 228; break;
        case 79: shift = 0; break;
        case 80: shift = 134; break;
        case 81: shift = 145; break;
        case 82: shift = 119; break;
        case 83: shift = 120; break;
        case 84: shift = 252; break;
        case 85: shift = 19; break;
        case 86: shift = 229; break;
        case 87: shift = 91; break;
        case 88: shift = 51; break;
        case 89: shift = 249; break;
        case 90: shift = 60; break;
        case 91: shift = 124; break;
        case 92: shift = 222; break;
        case 93: shift = 31; break;
        case 94: shift = 47; break;
        case 95: shift = 227; break;
        case 96: shift = 25; break;
        case 97: shift = 43; break;
        case 98: shift = 226; break;
        case 99: shift = 73; break;
        case 100: shift = 242; break;
        case 101: shift = 223; break;
        case 102: shift = 150; break;
        case 103: shift = 62; break;
        case 104: shift = 29; break;
        case 105: shift = 8; break;
        case 106: shift = 207; break;
        case 107: shift = 248; break;
        case 108: shift = 180; break;
        case 109: shift = 68; break;
        case 110: shift = 100; break;
        case 111: shift = 219; break;
        case 112: shift = 203; break;
        case 113: shift = 188; break;
        case 114: shift = 64; break;
        case 115: shift = 159; break;
        case 116: shift = 214; break;
        case 117: shift = 195; break;
        case 118: shift = 250; break;
        case 119: shift = 171; break;
        case 120: shift = 101; break;
        case 121: shift = 57; break;
        case 122: shift = 163; break;
        case 123: shift = 50; break;
        case 124: shift = 92; break;
        case 125: shift = 34; break;
        case 126: shift = 61; break;
        case 127: shift = 48; break;
        case 128: shift = 174; break;
        case 129: shift = 221; break;
        case 130: shift = 23; break;
        case 131: shift = 7; break;
        case 132: shift = 24; break;
        case 133: shift = 133; break;
        case 134: shift = 166; break;
        case 135: shift = 140; break;
        case 136: shift = 190; break;
        case 137: shift = 28; break;
        case 138: shift = 202; break;
        case 139: shift = 89; break;
        case 140: shift = 129; break;
        case 141: shift = 86; break;
        case 142: shift = 206; break;
        case 143: shift = 181; break;
        case 144: shift = 172; break;
        case 145: shift = 255; break;
        case 146: shift = 10; break;
        case 147: shift = 118; break;
        case 148: shift = 173; break;
        case 149: shift = 138; break;
        case 150: shift = 209; break;
        case 151: shift = 94; break;
        case 152: shift = 78; break;
        case 153: shift = 158; break;
        case 154: shift = 21; break;
        case 155: shift = 109; break;
        case 156: shift = 49; break;
        case 157: shift = 245; break;
        case 158: shift = 183; break;
        case 159: shift = 85; break;
        case 160: shift = 251; break;
        case 161: shift = 97; break;
        case 162: shift = 17; break;
        case 163: shift = 164; break;
        case 164: shift = 74; break;
        case 165: shift = 13; break;
        case 166: shift = 45; break;
        case 167: shift = 212; break;
        case 168: shift = 103; break;
        case 169: shift = 157; break;
        case 170: shift = 70; break;
        case 171: shift = 67; break;
        case 172: shift = 167; break;
        case 173: shift = 36; break;
        case 174: shift = 237; break;
        case 175: shift = 156; break;
        case 176: shift = 41; break;
        case 177: shift = 83; break;
        case 178: shift = 11; break;
        case 179: shift = 38; break;
        case 180: shift = 152; break;
        case 181: shift = 65; break;
        case 182: shift = 80; break;
        case 183: shift = 81; break;
        case 184: shift = 162; break;
        case 185: shift = 210; break;
        case 186: shift = 59; break;
        case 187: shift = 224; break;
        case 188: shift = 148; break;
        case 189: shift = 52; break;
        case 190: shift = 198; break;
        case 191: shift = 123; break;
        case 192: shift = 79; break;
        case 193: shift = 22; break;
        case 194: shift = 238; break;
        case 195: shift = 142; break;
        case 196: shift = 234; break;
        case 197: shift = 137; break;
        case 198: shift = 77; break;
        case 199: shift = 26; break;
        case 200: shift = 126; break;
        case 201: shift = 98; break;
        case 202: shift = 165; break;
        case 203: shift = 149; break;
        case 204: shift = 205; break;
        case 205: shift = 151; break;
        case 206: shift = 253; break;
        case 207: shift = 72; break;
        case 208: shift = 213; break;
        case 209: shift = 84; break;
        case 210: shift = 236; break;
        case 211: shift = 5; break;
        case 212: shift = 6; break;
        case 213: shift = 204; break;
        case 214: shift = 182; break;
        case 215: shift = 192; break;
        case 216: shift = 107; break;
        case 217: shift = 9; break;
        case 218: shift = 196; break;
        case 219: shift = 44; break;
        case 220: shift = 168; break;
        case 221: shift = 244; break;
        case 222: shift = 211; break;
        case 223: shift = 216; break;
        case 224: shift = 1; break;
        case 225: shift = 147; break;
        case 226: shift = 139; break;
        case 227: shift = 63; break;
        case 228: shift = 136; break;
        case 229: shift = 215; break;
        case 230: shift = 113; break;
        case 231: shift = 184; break;
        case 232: shift = 121; break;
        case 233: shift = 127; break;
        case 234: shift = 42; break;
        case 235: shift = 135; break;
        case 236: shift = 105; break;
        case 237: shift = 110; break;
        case 238: shift = 75; break;
        case 239: shift = 225; break;
        case 240: shift = 125; break;
        case 241: shift = 197; break;
        case 242: shift = 2; break;
        case 243: shift = 95; break;
        case 244: shift = 170; break;
        case 245: shift = 144; break;
        case 246: shift = 186; break;
        case 247: shift = 88; break;
        case 248: shift = 55; break;
        case 249: shift = 154; break;
        case 250: shift = 146; break;
        case 251: shift = 56; break;
        case 252: shift = 69; break;
        case 253: shift = 33; break;
        case 254: shift = 122; break;
        default: shift = 199; break;
      }
      // The even and odd keys come from the low and high bytes of seed ^ key, minus the shift and
      // wrapped into 0 to 255; a low byte of 16 with shift 30 gives -14 + 256 = 242.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions each run their own key chain, so one wrong char corrupts every
      // later char of the same parity.
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenKey);
          // Rotates the 8-bit key right by 3 and mixes in the char just decoded; 242 rotates to 94
          // before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interning and caching mean each table entry is decoded once, and repeated lookups return
      // the same String instance.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable propagates unchanged; the
    // declared RuntimeException return is never produced and only lets callers write throw
    // sneakyThrow(e).
    throw (T) thrown;
  }
}
