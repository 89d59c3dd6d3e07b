/*
 * Processor subclass tied to a WindowHandle<ReportData> that keeps one pending Future task, starts
 * Operation objects and reports BindingException failures, notifies listener collections, and
 * builds localized IdeBundle messages. Almost every method reaches its fields and collaborators as
 * a Field or Method returned by MemberTable for a constant plus a caller-supplied long key, then
 * reads, writes or invokes it. Keys travel between methods either whole, XORed with a per-method
 * constant, or split into an int, an int and a short that the receiving method packs back
 * together. Exceptions thrown by invoked methods are unwrapped and passed on unchanged through
 * rethrow. Message text comes from a static table of masked strings that is unpacked when the
 * class loads and decoded lazily per entry.
 */
package com.intellij.ide.authui;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.authui.api.ActionContext;
import com.intellij.ide.authui.api.BindingException;
import com.intellij.ide.authui.api.Operation;
import com.intellij.ide.licensing.WindowHandle;
import com.intellij.ide.dialogs.ReportData;
import com.jetbrains.codeWithMe.model.MemberTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the constructor-given source, read-only flag and description. running and pending are
 * never read by name here: methods reach instance state only through Field objects that
 * MemberTable returns for a constant and a key.
 */
public class Binding extends Processor {
  /**
   * Window handle passed to the constructor and assigned once; it is non-null by annotation.
   */
  @NotNull private final WindowHandle<ReportData> source;
  /**
   * Copied from the constructor parameter named original.
   */
  private final boolean readOnly;
  /**
   * Optional text from the constructor parameter isOriginal; null is allowed.
   */
  @Nullable private final String description;
  private boolean running;
  private Future<?> pending;
  /**
   * Unpacked but still masked string entries filled by the static initializer; decode reads its
   * entries by index and leaves them unchanged.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache parallel to encodedStrings: a null slot means that entry has not been decoded yet,
   * and a filled slot is returned unchanged on later calls.
   */
  private static final String[] decodedStrings;

  // Unpacks the masked string table: length-prefixed parts, the first part length is implicit.
  static {
    // Room for 18 entries; the unpacking loop has no bound check of its own, so the packed data
    // must hold no more than 18 parts in its two blocks together.
    String[] strings = new String[18];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Length of the first part in the first block; later lengths are read from the char that
    // follows each part.
    int partLength = '$';
    // Starts at -1 because the loop increments offset before each read, so the first part starts
    // at index 0 and each later part starts just after its length char.
    int offset = -1;
    // XORed with the position mask for each char, so one seed serves the whole block; the second
    // block uses its own seed.
    int seed = 56;
    // Tells the loop whether the current block is the second and last one, so the loop stops after
    // the second block instead of resetting again.
    boolean secondBlock = false;

    while (true) {
      offset++;
      // Takes the next partLength chars after the current offset as one masked part.
      char[] chars = packed.substring(offset, offset + partLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        // The mask cycles with a period of 7 positions; positions 5 and 6 share the same value.
        switch (pos % 7) {
          case 0:
            mask = 61;
            break;
          case 1:
            mask = 8;
            break;
          case 2:
            mask = 26;
            break;
          case 3:
            mask = 45;
            break;
          case 4:
            mask = 35;
            break;
          case 5:
            mask = 125;
            break;
          default:
            mask = 125;
            break;
        }
        // Each char is XORed with seed ^ mask; for example, with seed 56 and mask 61 the char is
        // XORed with 5.
        chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
        pos++;
      } while (pos < chars.length);

      // Interned so that equal decoded strings share one instance.
      strings[count++] = new String(chars).intern();
      // Moves offset to the char just after the part, which holds the next part's length if the
      // block has more data.
      offset += partLength;
      if (offset < packedLength) {
        // The char value itself is the length of the next part, so a part can be at most 65535
        // chars long.
        partLength = packed.charAt(offset);
        continue;
      }

      // After the first block ends the loop switches to the second block once; the second time the
      // data runs out the loop stops.
      if (secondBlock) {
        break;
      }

      // Resets all state for the second block: new data, a fixed first length, offset back to -1
      // and a different seed.
      packed = "";
      packedLength = "".length();
      partLength = '\u0011';
      offset = -1;
      seed = 86;
      secondBlock = true;
    }

    encodedStrings = strings;
    // Sized to match encodedStrings so decode can use one index for both arrays.
    decodedStrings = new String[18];
  }

  /**
   * Passes the broker to Processor and stores source, original and isOriginal.
   */
  public Binding(SessionBridge broker, @NotNull WindowHandle source, boolean original, @Nullable int smallBranch, int largeBranch, @Nullable String isOriginal, short baseModifier) {
    super(broker);
    // Packs smallBranch into bits 32 to 63, the low 16 bits of largeBranch into bits 16 to 31, and
    // the low 16 bits of baseModifier into bits 0 to 15; for example 1, 2 and 3 give
    // 0x0000000100020003, and a baseModifier of -1 adds only 0xFFFF because the shifts drop its
    // sign bits.
    long key = (long) smallBranch << 32 | (long) largeBranch << 48 >>> 32 | (long) baseModifier << 48 >>> 48;
    this.source = source;
    this.readOnly = original;
    this.description = isOriginal;
  }

  /**
   * Returns the String produced by invoking a MemberTable method on the object held in a
   * MemberTable field, with the key XORed with a constant as the only argument; it may return
   * null.
   */
  @Nullable
  public String readText(long key) {
    try {
      long argKey = key ^ 0x2897fb2868dbL;
      // The same key that selects the method also selects the field that holds the receiver, so
      // both lookups must accept the key.
      Object target = MemberTable.field(-7152065483851974811L, key).get(this);
      Object[] args = MemberTable.args(argKey);
      Method method = MemberTable.method(-7245114539182563268L, key);
      try {
        return (String) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        // Unwraps the invoked method's own exception so callers see it instead of the reflective
        // wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Every Throwable, checked or not, leaves this method unchanged through rethrow.
      throw rethrow(thrown);
    }
  }

  /**
   * Splits the adjusted key into three parts and calls a method on this with the context, those
   * parts and false.
   */
  @Override
  protected void invokeAction(@NotNull long newValue, @NotNull ActionContext checkAuthenticity) {
    try {
      // The XOR with a constant gives the key value that the callee expects after it packs the
      // three parts back together.
      long argKey = newValue ^ 0x130404bd670fL;
      // high is bits 32 to 63, middle is bits 16 to 31 and low is bits 0 to 15, which undoes the
      // packing shown in the constructor; for example 0x0000000100020003 splits into 1, 2 and 3.
      int high = (int) (argKey >>> 32);
      int middle = (int) (argKey << 32 >>> 48);
      int low = (int) (argKey << 48 >>> 48);
      // The false in the fourth slot is the boolean the callee passes on to its final listener
      // call; cancelPending passes true in the same slot.
      Object[] args = MemberTable.args(checkAuthenticity, high, middle, false, (short) low);
      Method method = MemberTable.method(-3180203866685814360L, newValue);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Packs the three key parts back into one long, asks altValue for a boolean through an invoked
   * method, and depending on that result and on LookupResult.flags() notifies up to three groups
   * of listeners. When listeners are finally notified after a negative check, a boolean field is
   * set to true first.
   */
  private void notifyChildren(@NotNull ActionContext altValue, int origValue, int altCondition, boolean origCondition, short altState) {
    try {
      // Rebuilds the long from origValue, altCondition and altState with the same bit layout the
      // callers split it into, so the MemberTable lookups below get the caller's original key.
      long key = (long) origValue << 32 | (long) altCondition << 48 >>> 32 | (long) altState << 48 >>> 48;
      long argKey = key ^ 0x21e28ed01f9dL;
      int high = (int) (argKey >>> 32);
      int middle = (int) (argKey << 32 >>> 48);
      int low = (int) (argKey << 48 >>> 48);
      // Whether this returns null decides which branches below run; the value itself is also used
      // as a fallback target further down.
      String[] flags = LookupResult.flags();

      Object[] checkArgs = MemberTable.args(high, middle, (short) low);
      Method check = MemberTable.method(-5571334950791394296L, key);
      boolean positive;
      try {
        // The boolean answered by altValue decides whether Listener objects get notified and
        // whether the method returns early.
        positive = (Boolean) check.invoke(altValue, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object targets = flags;
      if (flags != null) {
        // Listener objects get notified only when the first check on altValue was negative.
        if (!positive) {
          ((Collection) MemberTable.field(-5646088826784396088L, key).get(this))
              .forEach((Consumer<Listener>) listener -> {
            try {
              // The lambdas use fixed keys rather than the caller's key, so their lookups do not
              // depend on the arguments.
              long lambdaKey = 81650458277144L;
              long lambdaArgKey = lambdaKey ^ 0x7999b3b14412L;
              int first = (int) (lambdaArgKey >>> 32);
              int second = (int) (lambdaArgKey << 32 >>> 48);
              int third = (int) (lambdaArgKey << 48 >>> 48);
              // Each Listener gets a value read from the object held in a field, so every listener
              // in the loop receives a value from the same kind of call.
              Object holder = MemberTable.field(-5682893163017156353L, lambdaKey).get(this);
              Object[] holderArgs = MemberTable.args(first, second, (short) third);
              Method read = MemberTable.method(-5432376224047278080L, lambdaKey);
              Object value;
              try {
                value = read.invoke(holder, holderArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] listenerArgs = MemberTable.args(value);
              Method notify = MemberTable.method(-5455720099569483344L, lambdaKey);
              try {
                notify.invoke(listener, listenerArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          });
        }

        ((Collection) MemberTable.field(-5646029367484629814L, key).get(this))
            .forEach((Consumer<Update2>) listener -> {
          try {
            long lambdaKey = 136359970661473L;
            long lambdaArgKey = lambdaKey ^ 0x26e9bc4dd44eL;
            // Each Update2 listener gets the context between two key parts, with the third part
            // last, matching the callee's argument order.
            Object[] listenerArgs = MemberTable.args((int) (lambdaArgKey >>> 32), altValue,
                (int) (lambdaArgKey << 32 >>> 48), (short) (int) (lambdaArgKey << 48 >>> 48));
            Method update = MemberTable.method(-2280365266486128432L, lambdaKey);
            try {
              update.invoke(listener, listenerArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });

        // A positive origValue, which is the high 32 bits of the key, makes the check on altValue
        // run again after the listeners, so their changes can alter the result.
        if (origValue > 0) {
          Object[] recheckArgs = MemberTable.args(high, middle, (short) low);
          Method recheck = MemberTable.method(-5571334950791394296L, key);
          try {
            positive = (Boolean) recheck.invoke(altValue, recheckArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }

      // This block runs when flags is null or origValue is positive: a positive check ends the
      // method with no further notice.
      if (flags == null || origValue > 0) {
        if (positive) {
          return;
        }
        // The boolean field is set before the final loop, so any listener reading it during
        // notification already sees true.
        MemberTable.field(-5417008329914462170L, key).setBoolean(this, true);
        // The final loop then walks the same Update2 collection that was updated earlier.
        targets = MemberTable.field(-5646029367484629814L, key).get(this);
      }

      ((Collection) targets).forEach((Consumer<Update2>) listener -> {
        try {
          long lambdaKey = 133351709614964L;
          // Passes origCondition, the boolean given by invokeAction or cancelPending, and a
          // constant-derived long to each listener's final call.
          Object[] listenerArgs = MemberTable.args(origCondition, lambdaKey ^ 0x3d22646a6febL);
          Method finish = MemberTable.method(2832750072058819544L, lambdaKey);
          try {
            finish.invoke(listener, listenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns a localized message built with IdeBundle; it reads a text through an invoked method on
   * this, then picks between a composed four-argument message and two single-argument messages
   * based on the key's sign, LookupResult.flags() and a running state.
   */
  @NotNull
  @Nls
  public String buildMessage(long key) {
    try {
      // Two keys come from the caller's key: textKey for reading the text and stateKey, split in
      // three, for the running-state check.
      long textKey = key ^ 0x383676ae0062L;
      long stateKey = key ^ 0x69d058c40f74L;
      int high = (int) (stateKey >>> 32);
      int middle = (int) (stateKey << 32 >>> 48);
      int low = (int) (stateKey << 48 >>> 48);
      String[] flags = LookupResult.flags();

      Object[] textArgs = MemberTable.args(textKey);
      Method readText = MemberTable.method(-7143230243781031842L, key);
      String text;
      try {
        text = (String) readText.invoke(this, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // name starts as the text read above and may be replaced by a field value when the text is
      // null.
      String name = text;
      Object[] params = flags;
      boolean composed = true;
      // Only a non-negative key with non-null flags can skip the composed message, and only when
      // the text was found.
      if (key >= 0L && flags != null) {
        if (name != null) {
          composed = false;
        } else {
          name = (String) MemberTable.field(-7143003815726993427L, key).get(this);
        }
      }

      if (composed) {
        String shown;
        // A negative key uses name with flags as the format arguments; a null flags array turns
        // into an empty argument array in the next branch.
        if (key < 0L) {
          shown = IdeBundle.message(name, params);
        } else if (params == null) {
          shown = IdeBundle.message(name, new Object[0]);
        } else if (name == null) {
          // The decode index depends on the low 32 bits of key, so a different key selects a
          // different table entry, or fails if the index leaves the table.
          shown = IdeBundle.message(decode(-693098160 + -(char) -29235, -693098160 + -(char) -25140, (int) key), new Object[0]);
        } else {
          shown = (String) MemberTable.field(-7143003815726993427L, key).get(this);
        }

        // The composed message passes the chosen text and two more decoded entries as its three
        // format arguments.
        String result = IdeBundle.message(decode(-693098160 + -(char) -29234, -693098160 + -(char) -27920, (int) key),
            new Object[]{shown, decode(-693098160 + -(char) -29233, 693098160 + 29886, (int) key),
            decode(-693098160 + -(char) -29232, -693098160 - 28332, (int) key)});
        // The composed result is returned unless the key is positive and flags is null; in that
        // case the method goes on to the running-state check.
        if (key <= 0L || flags != null) {
          return result;
        }
      }

      Object[] stateArgs = MemberTable.args(high, middle, (short) low);
      Method isRunning = MemberTable.method(-7143096817360145385L, key);
      boolean active;
      try {
        // The callee packs high, middle and low back together, so stateKey reaches it intact.
        active = (Boolean) isRunning.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (active) {
        String result = IdeBundle.message(decode(-693098160 + -(char) -29239, 693098160 + 29576, (int) key), new Object[]{text});
        // When running, that message is returned for a negative key or non-null flags; otherwise
        // the method falls through to the last message.
        if (key < 0L || flags != null) {
          return result;
        }
      }

      // Default message, also formatted with the text read at the start.
      return IdeBundle.message(decode(-693098160 + -(char) -29238, 693098160 + 10877, (int) key), new Object[]{text});
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Invokes a MemberTable method on the object held in a MemberTable field with the key XORed with
   * a constant, and returns its Boolean result unboxed.
   */
  public boolean isValid(long key) {
    try {
      long argKey = key ^ 0x4ace74b2bb87L;
      Object target = MemberTable.field(7185937123295512674L, key).get(this);
      Object[] args = MemberTable.args(argKey);
      Method method = MemberTable.method(7243373692423780134L, key);
      try {
        return (Boolean) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Cancels any unfinished pending task, starts a new Operation with the given text, schedules it
   * and stores the returned future in a field. A BindingException from starting or scheduling is
   * turned into a problem value by a static call and passed to a handler on this; any other
   * exception propagates.
   */
  public void setDescription(@NotNull long key, @NotNull String text) {
    try {
      long argKey = key ^ 0x60c11acba18L;
      int high = (int) (argKey >>> 32);
      int middle = (int) (argKey << 32 >>> 48);
      int low = (int) (argKey << 48 >>> 48);
      // Three separate keys derived from the same caller key are used for scheduling, error
      // conversion and handling, so each callee gets its own value.
      long operationKey = key ^ 0x1bc7cbb53dfbL;
      long errorKey = key ^ 0x7827d24b9e9bL;
      long handlerKey = key ^ 0x7e926f204696L;
      String[] flags = LookupResult.flags();

      // an unfinished pending task is cancelled before a new one is started
      if (key > 0L && flags != null) {
        // The future field is read again for each call below instead of being held in a local
        // variable.
        Future<?> current = (Future<?>) MemberTable.field(-7689030823582600155L, key).get(this);
        if (current != null) {
          Object task = MemberTable.field(-7689030823582600155L, key).get(this);
          Object[] doneArgs = MemberTable.noArgs();
          Method isDone = MemberTable.method(-8015730011894802607L, key);
          boolean done;
          try {
            done = (Boolean) isDone.invoke(task, doneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!done) {
            Object unfinished = MemberTable.field(-7689030823582600155L, key).get(this);
            // true lets the cancel call interrupt the task if it is already running.
            Object[] cancelArgs = MemberTable.args(true);
            Method cancel = MemberTable.method(-8001418710234064484L, key);
            try {
              cancel.invoke(unfinished, cancelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }

      BindingException failure;
      try {
        Object target;
        Object[] callArgs;
        // A positive key starts the operation on an object held in a field with the split key and
        // text; zero or a negative key invokes the method on this with flags as the whole argument
        // array.
        if (key > 0L) {
          target = MemberTable.field(-7689166611238764911L, key).get(this);
          callArgs = MemberTable.args(high, middle, text, (short) low);
        } else {
          target = this;
          callArgs = flags;
        }

        Method start = MemberTable.method(-7894121448088026860L, key);
        Operation operation;
        try {
          operation = (Operation) start.invoke(target, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        // The scheduled future replaces the old one only after scheduling succeeds; if starting
        // fails, the field keeps its previous value.
        Object[] scheduleArgs = MemberTable.args(operationKey, operation);
        Method schedule = MemberTable.method(-7689259347973965594L, key);
        Object future;
        try {
          future = schedule.invoke(this, scheduleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        MemberTable.field(-7689030823582600155L, key).set(this, future);
        return;
      } catch (BindingException e) {
        failure = e;
      }

      Object[] reportArgs = MemberTable.args(failure, errorKey);
      Method report = MemberTable.method(-7894619146469353023L, key);
      Object problem;
      try {
        // A null target means the report method is static.
        problem = report.invoke(null, reportArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The handler runs on this with the converted problem, so errors are handled inside this
      // object rather than thrown to the caller.
      Object[] handleArgs = MemberTable.args(handlerKey, problem);
      Method handle = MemberTable.method(-7688913141870897808L, key);
      try {
        handle.invoke(this, handleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Packs the three parts into one long, as in the constructor, and returns the boolean field that
   * MemberTable selects for that key; setDescription-style callers pass a key split the same way.
   */
  public boolean isRunning(int high, int middle, short low) {
    try {
      return MemberTable.field(-7806092303171024040L,
          (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48).getBoolean(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the boolean field that MemberTable selects for the key.
   */
  @Override
  public boolean isReceivedError(long key) {
    try {
      return MemberTable.field(3710047435458172808L, key).getBoolean(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Cancels the stored future if it is still unfinished, then notifies through a method on this
   * with a context and true in its boolean slot.
   */
  @Override
  public void cancelPending(long key) {
    try {
      long argKey = key ^ 0x7b2efe0dbd77L;
      int high = (int) (argKey >>> 32);
      int middle = (int) (argKey << 32 >>> 48);
      int low = (int) (argKey << 48 >>> 48);
      String[] flags = LookupResult.flags();

      // Set only when flags is non-null, a future is stored and the key is negative; it makes
      // flags serve as the notification context.
      boolean reuseFlags = false;
      if (flags != null && (Future<?>) MemberTable.field(694967819854735563L, key).get(this) != null) {
        // A negative key skips the done check and the cancel call and goes straight to reusing
        // flags.
        if (key < 0L) {
          reuseFlags = true;
        } else {
          Object task = MemberTable.field(694967819854735563L, key).get(this);
          Object[] doneArgs = MemberTable.noArgs();
          Method isDone = MemberTable.method(877215379456396223L, key);
          boolean done;
          try {
            done = (Boolean) isDone.invoke(task, doneArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // A future that is already done is left as is; cancel(true) is used only for unfinished
          // work.
          if (!done) {
            Object unfinished = MemberTable.field(694967819854735563L, key).get(this);
            Object[] cancelArgs = MemberTable.args(true);
            Method cancel = MemberTable.method(872386245681284466L, key);
            try {
              cancel.invoke(unfinished, cancelArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }

      Object context;
      if (reuseFlags) {
        context = flags;
      } else {
        Object[] createArgs = MemberTable.noArgs();
        Method create = MemberTable.method(1082051202426237128L, key);
        try {
          // The context comes from a static no-argument factory when flags is not reused.
          context = create.invoke(null, createArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // Same argument shape as in invokeAction, but with true as the boolean that reaches the
      // final listener call.
      Object[] notifyArgs = MemberTable.args(context, high, middle, true, (short) low);
      Method notify = MemberTable.method(695187410487514064L, key);
      try {
        notify.invoke(this, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Calls each Update2 listener in a collection field with a constant-derived long and this
   * object.
   */
  @Override
  void fireUpdated(long key) {
    try {
      ((Collection) MemberTable.field(2442148679170796683L, key).get(this))
          .forEach((Consumer<Update2>) listener -> {
        try {
          // Fixed key, so the listener lookup does not depend on the caller's key.
          long lambdaKey = 14575570378386L;
          Object[] listenerArgs = MemberTable.args(lambdaKey ^ 0x6576c904041dL, this);
          Method update = MemberTable.method(-2690541917888225416L, lambdaKey);
          try {
            update.invoke(listener, listenerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Decodes an entry of the string table once and caches it.
  private static String decode(int base, int value, int mask) {
    // Only the low 16 bits count, and the result must be below 18 to index the tables, so base and
    // mask must combine to a valid index.
    int index = (base ^ mask ^ 0x367) & 0xffff;
    // The first call for an index decodes it; later calls return the cached string.
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first masked char selects a shift from a fixed 256-entry table, and
      // that first char is then decoded along with the others.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 9;
          break;
        case 1:
          shift = 139;
          break;
        case 2:
          shift = 192;
          break;
        case 3:
          shift = 3;
          break;
        case 4:
          shift = 184;
          break;
        case 5:
          shift = 164;
          break;
        case 6:
          shift = 36;
          break;
        case 7:
          shift = 193;
          break;
        case 8:
          shift = 26;
          break;
        case 9:
          shift = 233;
          break;
        case 10:
          shift = 220;
          break;
        case 11:
          shift = 110;
          break;
        case 12:
          shift = 187;
          break;
        case 13:
          shift = 179;
          break;
        case 14:
          shift = 247;
          break;
        case 15:
          shift = 46;
          break;
        case 16:
          shift = 74;
          break;
        case 17:
          shift = 116;
          break;
        case 18:
          shift = 246;
          break;
        case 19:
          shift = 23;
          break;
        case 20:
          shift = 178;
          break;
        case 21:
          shift = 122;
          break;
        case 22:
          shift = 252;
          break;
        case 23:
          shift = 133;
          break;
        case 24:
          shift = 141;
          break;
        case 25:
          shift = 87;
          break;
        case 26:
          shift = 160;
          break;
        case 27:
          shift = 129;
          break;
        case 28:
          shift = 14;
          break;
        case 29:
          shift = 88;
          break;
        case 30:
          shift = 154;
          break;
        case 31:
          shift = 191;
          break;
        case 32:
          shift = 29;
          break;
        case 33:
          shift = 225;
          break;
        case 34:
          shift = 171;
          break;
        case 35:
          shift = 255;
          break;
        case 36:
          shift = 75;
          break;
        case 37:
          shift = 85;
          break;
        case 38:
          shift = 218;
          break;
        case 39:
          shift = 86;
          break;
        case 40:
          shift = 6;
          break;
        case 41:
          shift = 151;
          break;
        case 42:
          shift = 226;
          break;
        case 43:
          shift = 237;
          break;
        case 44:
          shift = 165;
          break;
        case 45:
          shift = 90;
          break;
        case 46:
          shift = 30;
          break;
        case 47:
          shift = 89;
          break;
        case 48:
          shift = 130;
          break;
        case 49:
          shift = 228;
          break;
        case 50:
          shift = 248;
          break;
        case 51:
          shift = 44;
          break;
        case 52:
          shift = 62;
          break;
        case 53:
          shift = 224;
          break;
        case 54:
          shift = 206;
          break;
        case 55:
          shift = 197;
          break;
        case 56:
          shift = 209;
          break;
        case 57:
          shift = 185;
          break;
        case 58:
          shift = 8;
          break;
        case 59:
          shift = 231;
          break;
        case 60:
          shift = 223;
          break;
        case 61:
          shift = 33;
          break;
        case 62:
          shift = 4;
          break;
        case 63:
          shift = 137;
          break;
        case 64:
          shift = 196;
          break;
        case 65:
          shift = 12;
          break;
        case 66:
          shift = 119;
          break;
        case 67:
          shift = 201;
          break;
        case 68:
          shift = 128;
          break;
        case 69:
          shift = 97;
          break;
        case 70:
          shift = 174;
          break;
        case 71:
          shift = 213;
          break;
        case 72:
          shift = 120;
          break;
        case 73:
          shift = 41;
          break;
        case 74:
          shift = 190;
          break;
        case 75:
          shift = 53;
          break;
        case 76:
          shift = 229;
          break;
        case 77:
          shift = 59;
          break;
        case 78:
          shift = 124;
          break;
        case 79:
          shift = 189;
          break;
        case 80:
          shift = 238;
          break;
        case 81:
          shift = 81;
          break;
        case 82:
          shift = 155;
          break;
        case 83:
          shift = 131;
          break;
        case 84:
          shift = 52;
          break;
        case 85:
          shift = 78;
          break;
        case 86:
          shift = 115;
          break;
        case 87:
          shift = 142;
          break;
        case 88:
          shift = 148;
          break;
        case 89:
          shift = 236;
          break;
        case 90:
          shift = 208;
          break;
        case 91:
          shift = 195;
          break;
        case 92:
          shift = 65;
          break;
        case 93:
          shift = 111;
          break;
        case 94:
          shift = 70;
          break;
        case 95:
          shift = 61;
          break;
        case 96:
          shift = 249;
          break;
        case 97:
          shift = 35;
          break;
        case 98:
          shift = 175;
          break;
        case 99:
          shift = 177;
          break;
        case 100:
          shift = 102;
          break;
        case 101:
          shift = 96;
          break;
        case 102:
          shift = 95;
          break;
        case 103:
          shift = 215;
          break;
        case 104:
          shift = 166;
          break;
        case 105:
          shift = 48;
          break;
        case 106:
          shift = 216;
          break;
        case 107:
          shift = 180;
          break;
        case 108:
          shift = 203;
          break;
        case 109:
          shift = 38;
          break;
        case 110:
          shift = 0;
          break;
        case 111:
          shift = 108;
          break;
        case 112:
          shift = 55;
          break;
        case 113:
          shift = 244;
          break;
        case 114:
          shift = 205;
          break;
        case 115:
          shift = 235;
          break;
        case 116:
          shift = 15;
          break;
        case 117:
          shift = 99;
          break;
        case 118:
          shift = 163;
          break;
        case 119:
          shift = 222;
          break;
        case 120:
          shift = 11;
          break;
        case 121:
          shift = 112;
          break;
        case 122:
          shift = 76;
          break;
        case 123:
          shift = 183;
          break;
        case 124:
          shift = 82;
          break;
        case 125:
          shift = 161;
          break;
        case 126:
          shift = 234;
          break;
        case 127:
          shift = 43;
          break;
        case 128:
          shift = 126;
          break;
        case 129:
          shift = 68;
          break;
        case 130:
          shift = 113;
          break;
        case 131:
          shift = 170;
          break;
        case 132:
          shift = 145;
          break;
        case 133:
          shift = 83;
          break;
        case 134:
          shift = 121;
          break;
        case 135:
          shift = 104;
          break;
        case 136:
          shift = 71;
          break;
        case 137:
          shift = 56;
          break;
        case 138:
          shift = 150;
          break;
        case 139:
          shift = 16;
          break;
        case 140:
          shift = 227;
          break;
        case 141:
          shift = 194;
          break;
        case 142:
          shift = 58;
          break;
        case 143:
          shift = 18;
          break;
        case 144:
          shift = 32;
          break;
        case 145:
          shift = 210;
          break;
        case 146:
          shift = 57;
          break;
        case 147:
          shift = 140;
          break;
        case 148:
          shift = 200;
          break;
        case 149:
          shift = 5;
          break;
        case 150:
          shift = 146;
          break;
        case 151:
          shift = 51;
          break;
        case 152:
          shift = 19;
          break;
        case 153:
          shift = 24;
          break;
        case 154:
          shift = 162;
          break;
        case 155:
          shift = 204;
          break;
        case 156:
          shift = 21;
          break;
        case 157:
          shift = 117;
          break;
        case 158:
          shift = 100;
          break;
        case 159:
          shift = 214;
          break;
        case 160:
          shift = 135;
          break;
        case 161:
          shift = 158;
          break;
        case 162:
          shift = 105;
          break;
        case 163:
          shift = 40;
          break;
        case 164:
          shift = 20;
          break;
        case 165:
          shift = 245;
          break;
        case 166:
          shift = 243;
          break;
        case 167:
          shift = 94;
          break;
        case 168:
          shift = 25;
          break;
        case 169:
          shift = 254;
          break;
        case 170:
          shift = 181;
          break;
        case 171:
          shift = 34;
          break;
        case 172:
          shift = 106;
          break;
        case 173:
          shift = 37;
          break;
        case 174:
          shift = 147;
          break;
        case 175:
          shift = 93;
          break;
        case 176:
          shift = 211;
          break;
        case 177:
          shift = 182;
          break;
        case 178:
          shift = 107;
          break;
        case 179:
          shift = 169;
          break;
        case 180:
          shift = 27;
          break;
        case 181:
          shift = 230;
          break;
        case 182:
          shift = 168;
          break;
        case 183:
          shift = 42;
          break;
        case 184:
          shift = 253;
          break;
        case 185:
          shift = 242;
          break;
        case 186:
          shift = 186;
          break;
        case 187:
          shift = 173;
          break;
        case 188:
          shift = 127;
          break;
        case 189:
          shift = 125;
          break;
        case 190:
          shift = 50;
          break;
        case 191:
          shift = 156;
          break;
        case 192:
          shift = 198;
          break;
        case 193:
          shift = 1;
          break;
        case 194:
          shift = 92;
          break;
        case 195:
          shift = 167;
          break;
        case 196:
          shift = 28;
          break;
        case 197:
          shift = 134;
          break;
        case 198:
          shift = 103;
          break;
        case 199:
          shift = 212;
          break;
        case 200:
          shift = 138;
          break;
        case 201:
          shift = 143;
          break;
        case 202:
          shift = 144;
          break;
        case 203:
          shift = 60;
          break;
        case 204:
          shift = 64;
          break;
        case 205:
          shift = 153;
          break;
        case 206:
          shift = 72;
          break;
        case 207:
          shift = 199;
          break;
        case 208:
          shift = 7;
          break;
        case 209:
          shift = 207;
          break;
        case 210:
          shift = 67;
          break;
        case 211:
          shift = 22;
          break;
        case 212:
          shift = 250;
          break;
        case 213:
          shift = 39;
          break;
        case 214:
          shift = 73;
          break;
        case 215:
          shift = 79;
          break;
        case 216:
          shift = 159;
          break;
        case 217:
          shift = 10;
          break;
        case 218:
          shift = 54;
          break;
        case 219:
          shift = 31;
          break;
        case 220:
          shift = 172;
          break;
        case 221:
          shift = 69;
          break;
        case 222:
          shift = 241;
          break;
        case 223:
          shift = 221;
          break;
        case 224:
          shift = 239;
          break;
        case 225:
          shift = 84;
          break;
        case 226:
          shift = 101;
          break;
        case 227:
          shift = 188;
          break;
        case 228:
          shift = 136;
          break;
        case 229:
          shift = 17;
          break;
        case 230:
          shift = 114;
          break;
        case 231:
          shift = 49;
          break;
        case 232:
          shift = 13;
          break;
        case 233:
          shift = 118;
          break;
        case 234:
          shift = 123;
          break;
        case 235:
          shift = 98;
          break;
        case 236:
          shift = 217;
          break;
        case 237:
          shift = 202;
          break;
        case 238:
          shift = 219;
          break;
        case 239:
          shift = 157;
          break;
        case 240:
          shift = 149;
          break;
        case 241:
          shift = 63;
          break;
        case 242:
          shift = 91;
          break;
        case 243:
          shift = 66;
          break;
        case 244:
          shift = 80;
          break;
        case 245:
          shift = 132;
          break;
        case 246:
          shift = 232;
          break;
        case 247:
          shift = 152;
          break;
        case 248:
          shift = 47;
          break;
        case 249:
          shift = 240;
          break;
        case 250:
          shift = 77;
          break;
        case 251:
          shift = 176;
          break;
        case 252:
          shift = 251;
          break;
        case 253:
          shift = 45;
          break;
        case 254:
          shift = 2;
          break;
        // Case 255 falls here, because the switch uses only the low byte.
        default:
          shift = 109;
          break;
      }

      // value ^ mask gives the two starting mask bytes: the low byte for even positions, the next
      // byte for odd ones.
      int seed = value ^ mask;
      // Subtraction modulo 256; for example a low byte of 16 with a shift of 46 gives -30, which
      // becomes 226.
      int evenMask = (seed & 0xff) - shift;
      if (evenMask < 0) {
        evenMask += 256;
      }

      // Same modulo rule for bits 8 to 15 of the seed, used at odd positions.
      int oddMask = ((seed & 0xffff) >>> 8) - shift;
      if (oddMask < 0) {
        oddMask += 256;
      }

      // Even and odd positions each run their own mask chain, so each chain depends only on its
      // own previous chars.
      for (int pos = 0; pos < chars.length; pos++) {
        if (pos % 2 == 0) {
          chars[pos] = (char) (chars[pos] ^ evenMask);
          // After each char the mask is rotated right by 3 within 8 bits and XORed with the
          // decoded char; for example 0x01 rotates to 0x20 before the XOR.
          evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[pos] = (char) (chars[pos] ^ oddMask);
          oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[pos]) & 0xff;
        }
      }

      // Interned so that repeated lookups and equal texts share one instance.
      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }

  /**
   * Throws the given Throwable as is; the cast to T is erased, so checked exceptions pass without
   * being declared or wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Never returns normally; the RuntimeException return type only lets callers write throw
    // rethrow(e) so the compiler sees the path end.
    throw (T) thrown;
  }
}
