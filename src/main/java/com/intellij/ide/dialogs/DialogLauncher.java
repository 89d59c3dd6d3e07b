/*
 * Chooses whether to show a prompt dialog for a Configuration, which dialog to show, and then
 * stores whether a prompt counts as shown. Nearly every step calls a method or field that
 * MemberTable resolves from a numeric id and a long key, and invokes it through reflection. Each
 * helper derives its own sub-keys from the key it is passed. Each helper also branches on whether
 * FlowGuard.token() returned null. Text for error messages and labels comes from decodeString,
 * which reads the string table that the static initializer fills. All failures, checked or not,
 * leave through rethrow unchanged.
 */
package com.intellij.ide.dialogs;

import com.intellij.account.model.ModelNode;
import com.intellij.ide.prompts.PromptService;
import com.intellij.ide.prompts.PromptSettings;
import com.intellij.ide.prompts.PromptState;
import com.intellij.ide.prompts.choices.Choice;
import com.intellij.ide.feedback.BannerModel;
import com.intellij.ide.prompts.dialogs.models.ModelFactory;
import com.intellij.ide.prompts.dialogs.models.PromptPage;
import com.intellij.ide.prompts.dialogs.models.SessionModel;
import com.intellij.ide.prompts.dialogs.models.pages.ChoicePage;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.MemberTable;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements DialogAction by putting all dialog work in showDialog; the private static helpers
 * either compute flags, build and size dialogs, or throw formatted exceptions. The annotation
 * suppresses every compiler warning for the whole class, including the raw ArrayList and the
 * unchecked cast in rethrow.
 */
@SuppressWarnings("ALL")
public class DialogLauncher implements DialogAction {

  /**
   * Assigned 860×580 once in the static initializer and never reassigned.
   */
  private static final Dimension DEFAULT_SIZE;
  /**
   * Passes each runnable to SwingUtilities.invokeLater, so runnables run later on the Swing event
   * dispatch thread, in the order they were submitted.
   */
  private static final Executor UI_EXECUTOR;
  /**
   * Set once in the constructor and final afterwards, so one factory instance serves this launcher
   * for its whole lifetime.
   */
  private final ModelFactory service;
  /**
   * Table of up to 15 strings, already unmasked once by the static initializer; decodeString
   * unmasks a selected entry a second time with its own per-call keys.
   */
  private static final String[] STRINGS;
  /**
   * Holds decodeString results by the same index as STRINGS; an entry stays null until first
   * requested, then holds the interned text, so later calls skip the unmasking loop.
   */
  private static final String[] STRING_CACHE;

  /**
   * Reads a static field that MemberTable resolves under a fixed key, with a null receiver, and
   * casts the value to Executor for the ModelFactory. A value that is not an Executor fails the
   * cast with ClassCastException, which rethrow passes on unchanged, so construction fails
   * outright.
   */
  public DialogLauncher() {
    try {
      long key = 9684407352712L;
      service = new ModelFactory((Executor) MemberTable.field(-135982033764426282L, key).get(null));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Runs the whole launch sequence: read settings, check whether prompting is enabled, pick the
   * main dialog, a fallback dialog, or a NoticeDialog followed by the main dialog, and finally
   * store a shown flag on the configuration. The finally block runs on every exit path, including
   * the early returns.
   */
  @Override
  public void showDialog(Configuration configuration, long key) {
    try {
      // Each sub-key is the caller's key XOR a different fixed constant, so each reflective call
      // below gets its own key and none of them gets the raw key.
      long settingsKey = key ^ 0x19b2aafd5d7fL;
      long enabledKey = key ^ 0x3047f5b550b3L;
      long primaryDialogKey = key ^ 0x66a169998644L;
      long shouldShowKey = key ^ 0x4472cc8f719fL;
      // The 64-bit sub-key is split so that it can travel as int, int, short and be rebuilt by the
      // callee. For 0x0000123456789ABC, high is 0x1234, middle is 0x5678, and low is 0x9ABC, which
      // is passed as the short -25924.
      int shouldShowHigh = (int) (shouldShowKey >>> 32);
      int shouldShowMiddle = (int) (shouldShowKey << 32 >>> 48);
      int shouldShowLow = (int) (shouldShowKey << 48 >>> 48);
      long shownKey = key ^ 0x6bc7bfab7af6L;
      long recheckKey = key ^ 0x450f6371347fL;
      long checkKey = key ^ 0x76a3c43b620eL;
      long fallbackDialogKey = key ^ 0x2b80e94078faL;
      long serviceKey = key ^ 0x63a9cfdf4417L;
      long noticeKey = key ^ 0x549881b7671cL;
      long noticeDialogKey = key ^ 0x32997ce76704L;
      // Whether this is null selects one of two branch sets at each step below, and the same value
      // is read again in the finally block.
      String token = FlowGuard.token();
      PromptSettings settings;
      try {
        // The receiver is null, so the resolved member is static; an InvocationTargetException is
        // unwrapped here and in every later call so that the callee's own exception surfaces.
        settings = (PromptSettings) MemberTable.method(6250357972839230329L, key).invoke(null, MemberTable.args(settingsKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Set only on the negative-key early return; the finally block reads it to choose where the
      // shown value comes from.
      boolean invalidKey = false;
      try {
        // A fresh result object is made on each call and passed to whichever dialog gets built, so
        // separate launches never share one.
        BannerResult bannerResult = new BannerResult();
        boolean enabled;
        try {
          // The result is unboxed, so a null Boolean from the resolved method throws
          // NullPointerException, which then leaves through rethrow.
          enabled = (Boolean) MemberTable.method(6221582071305571485L, key).invoke(settings, MemberTable.args(enabledKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With a non-negative key and a token, an enabled setting opens the main dialog at once;
        // otherwise enabled is overwritten by a second static check before the service lookup.
        if (key >= 0L && token != null) {
          if (enabled) {
            DialogWrapper wrapper;
            try {
              wrapper = (DialogWrapper) MemberTable.method(6072107994476768660L, key).invoke(this, MemberTable.args(primaryDialogKey, configuration, bannerResult));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // show() runs before the return; the finally block then still computes and stores the
            // shown flag.
            wrapper.show();
            return;
          }
          try {
            enabled = (Boolean) MemberTable.method(6072532519125427106L, key).invoke(null, MemberTable.args(recheckKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // serviceSource starts as the configuration itself and is replaced by a member looked up
        // on it. That lookup is skipped only when the token is non-null, enabled is true and key
        // is not positive.
        Object serviceSource = configuration;
        if (token == null || !enabled || key > 0L) {
          // The availability check runs with a token; without a token, the enabled value from the
          // settings decides directly whether the fallback dialog opens.
          if (token == null || enabled) {
            if (token != null) {
              try {
                enabled = (Boolean) MemberTable.method(6072251594251422508L, key).invoke(null, MemberTable.args(checkKey, configuration));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            // A false result here opens the fallback dialog, built with its own sub-key, and
            // returns without reaching the notice or main-dialog steps.
            if (!enabled) {
              DialogWrapper wrapper;
              try {
                wrapper = (DialogWrapper) MemberTable.method(6071730967491346569L, key).invoke(this, MemberTable.args(fallbackDialogKey, configuration, bannerResult));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              wrapper.show();
              return;
            }
          }
          try {
            serviceSource = MemberTable.method(6249752748864288786L, key).invoke(serviceSource, MemberTable.args(serviceKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        PromptService promptService = (PromptService) serviceSource;
        // A negative key stops before any dialog opens, but the finally block still writes a shown
        // flag.
        if (key < 0L) {
          invalidKey = true;
          return;
        }
        if (token != null) {
          boolean shown;
          try {
            // Passes the split sub-key plus the configuration to a static member whose parameter
            // list matches shouldShow; the short cast keeps the low 16 bits exact.
            shown = (Boolean) MemberTable.method(6072129422125262617L, key).invoke(null, MemberTable.args(shouldShowHigh, shouldShowMiddle, configuration, (short) shouldShowLow));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!shown) {
            Boolean notice;
            try {
              // Gets a Boolean object, so a null result throws NullPointerException when the if
              // below unboxes it.
              notice = (Boolean) MemberTable.method(6072014625780608754L, key).invoke(null, MemberTable.args(noticeKey, promptService));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (notice) {
              String message;
              try {
                message = (String) MemberTable.method(6248614733185569658L, key).invoke(configuration, MemberTable.args(promptService));
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The notice is shown before the main dialog, and the main dialog opens after it
              // whether or not the notice appeared.
              new NoticeDialog(noticeDialogKey, message).show();
            }
          }
          DialogWrapper wrapper;
          try {
            // Uses the same member id and sub-key as the enabled path above, so both paths open
            // the same kind of main dialog.
            wrapper = (DialogWrapper) MemberTable.method(6072107994476768660L, key).invoke(this, MemberTable.args(primaryDialogKey, configuration, bannerResult));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          wrapper.show();
        }
      } finally {
        // This block also runs when an earlier step threw; an exception thrown here replaces the
        // original one.
        Object shownValue;
        if (invalidKey) {
          // an invalid key leaves the token in place of the lookup result
          shownValue = token;
        } else {
          try {
            shownValue = MemberTable.method(6072129422125262617L, key).invoke(null, MemberTable.args(shouldShowHigh, shouldShowMiddle, configuration, (short) shouldShowLow));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The unboxed value is inverted when a token exists, so shouldShow-style results are
        // stored negated: a prompt that should still show is saved as false.
        boolean shown = (Boolean) shownValue;
        if (token != null) {
          shown = !shown;
        }
        try {
          // Writes the final boolean, together with its own sub-key, back onto the configuration,
          // after any dialog's show() has returned.
          MemberTable.method(6102308855579755719L, key).invoke(configuration, MemberTable.args(shown, shownKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable t) {
      // Every Throwable, including exceptions unwrapped from reflective calls, is rethrown
      // unchanged; rethrow never returns, and the throw keyword only satisfies the compiler.
      throw rethrow(t);
    }
  }

  /**
   * Builds a resizable dialog around a BannerModel. It reads a factory from an instance field,
   * gets a source object from the configuration, makes the model, runs one setup call on it, and
   * wraps it in a Delegate.
   */
  @NotNull
  private DialogWrapper createDialog(long key, @NotNull Configuration configuration, @NotNull BannerResult bannerResult) {
    try {
      long sourceKey = key ^ 0x4829269f3cedL;
      long modelKey = key ^ 0x6cc3d77a0caeL;
      long setupKey = key ^ 0x31b8ecffcec8L;
      int setupHigh = (int) (setupKey >>> 32);
      int setupMiddle = (int) (setupKey << 32 >>> 48);
      int setupLow = (int) (setupKey << 48 >>> 48);
      long delegateKey = key ^ 0x71fdacb8bc75L;
      String token = FlowGuard.token();
      // When bannerResult is null, a static member is called with argument 0 before anything is
      // built; the shown code keeps going only if that call returns normally.
      if (bannerResult == null) {
        try {
          MemberTable.method(3223708348599931086L, key).invoke(null, MemberTable.args(0));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The factory is read reflectively from this instance instead of by field name, so the
      // MemberTable entry decides which field supplies it.
      Object factory = MemberTable.field(3224344643952672642L, key).get(this);
      Object source;
      try {
        source = MemberTable.method(3333154672760570088L, key).invoke(configuration, MemberTable.args(sourceKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BannerModel model;
      try {
        // The model is built from the configuration, the source and its own sub-key; the factory
        // result is cast to BannerModel, so any other type fails with ClassCastException.
        model = (BannerModel) MemberTable.method(3222716710392147645L, key).invoke(factory, MemberTable.args(configuration, source, modelKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        // The setup call receives the split setup key around a static field value and the banner
        // result, in the order int, value, int, result, short.
        MemberTable.method(3274352106484387109L, key).invoke(model, MemberTable.args(setupHigh,
            MemberTable.field(3275841440195572128L, key).get(null), setupMiddle, bannerResult, (short) setupLow));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Delegate delegate = new Delegate(model, configuration, delegateKey);
      // A negative key returns the delegate without any size applied.
      if (key < 0L) {
        return delegate;
      }
      // JBUI.scale multiplies by the IDE's UI scale, so 720 stays 720 at 100% and becomes 1080 at
      // 150%.
      int width = JBUI.scale(720);
      if (token != null) {
        // With a token, the delegate gets the scaled 720×562 size and is returned.
        delegate.setSize(width, JBUI.scale(562));
        if (delegate != null) {
          return delegate;
        }
        width = 1;
      }
      try {
        // Without a token, the scaled width goes to the same static member that the null-result
        // check calls with 0.
        MemberTable.method(3223708348599931086L, key).invoke(null, MemberTable.args(width));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return delegate;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds a session dialog. It collects up to two prompt-related objects into a list, has the
   * factory turn them into a SessionModel, runs setup, packs the dialog, enlarges it to a minimum
   * size, and makes it modal.
   */
  @NotNull
  private DialogWrapper createModalDialog(long key, @NotNull Configuration configuration, @NotNull BannerResult bannerResult) {
    try {
      long currentKey = key ^ 0x508a646c253L;
      long extraKey = key ^ 0x7af63fbfecbL;
      long sessionKey = key ^ 0x22a7c2a169f0L;
      long setupKey = key ^ 0x7c996c263076L;
      int setupHigh = (int) (setupKey >>> 32);
      int setupMiddle = (int) (setupKey << 32 >>> 48);
      int setupLow = (int) (setupKey << 48 >>> 48);
      long dialogKey = key ^ 0x22a5ae2197c0L;
      String token = FlowGuard.token();
      // The null-result guard passes 2 to its static member, where createDialog passes 0.
      if (bannerResult == null) {
        try {
          MemberTable.method(-3313905470676439440L, key).invoke(null, MemberTable.args(2));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The list stays empty unless the key is non-negative and a token exists; the current
      // service is added only when it is non-null, but the extra value is added even when null.
      ArrayList list = new ArrayList<>();
      PromptService current;
      try {
        current = (PromptService) MemberTable.method(-3386720516113285546L, key).invoke(configuration, MemberTable.args(currentKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // session starts as the token and is replaced by the factory result only for a non-negative
      // key.
      Object session = token;
      if (key >= 0L) {
        if (token != null) {
          if (current != null) {
            try {
              MemberTable.method(-3389238192207793304L, key).invoke(list, MemberTable.args(current));
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object extra;
          try {
            extra = MemberTable.method(-3181654011532559264L, key).invoke(configuration, MemberTable.args(extraKey));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          try {
            MemberTable.method(-3203873335344810647L, key).invoke(list, MemberTable.args(extra));
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object factory = MemberTable.field(-3314260651322212036L, key).get(this);
        try {
          // The configuration, a sub-key and the collected list go to the factory in that order;
          // the result must be a SessionModel or the cast below fails.
          session = MemberTable.method(-3314318517049780648L, key).invoke(factory, MemberTable.args(configuration, sessionKey, list));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      SessionModel model = (SessionModel) session;
      try {
        MemberTable.method(-3184439914622864485L, key).invoke(model, MemberTable.args(setupHigh,
            MemberTable.field(-3186176552316072162L, key).get(null), setupMiddle, bannerResult, (short) setupLow));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Dialog dialog = new Dialog(model, configuration, dialogKey);
      // pack() sizes the dialog to its preferred layout first, so the step below can only enlarge
      // it.
      dialog.pack();
      Dimension dimension = dialog.getSize();
      // Each dimension is raised separately to the static minimum: a packed 700×620 dialog with a
      // 800×600 minimum ends at 800×620.
      dialog.setSize(Math.max(dimension.width, ((Dimension) MemberTable.field(-3314139421093610727L, key).get(null)).width),
          Math.max(dimension.height, ((Dimension) MemberTable.field(-3314139421093610727L, key).get(null)).height));
      // A negative key returns the sized dialog without making it modal.
      if (key < 0L) {
        return dialog;
      }
      int code = 1;
      if (token != null) {
        // With a token the dialog is made modal and returned.
        dialog.setModal(true);
        if (dialog != null) {
          return dialog;
        }
        code = 3;
      }
      try {
        // Without a token, code 1 goes to the same static member that the null-result guard used
        // with 2.
        MemberTable.method(-3313905470676439440L, key).invoke(null, MemberTable.args(code));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return dialog;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Decides whether the prompt should still appear by following configuration → prompt service →
   * state → node → shown flag. At the level the key allows, a missing link returns early.
   */
  private static boolean shouldShow(int keyHigh, int keyMiddle, Configuration configuration, short keyLow) {
    try {
      // Rebuilds the 64-bit key from the parts split by the caller: high 0x1234, middle 0x5678 and
      // low (short)0x9ABC give 0x123456789ABC, because the shifts drop the sign extension of the
      // middle and low parts.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long serviceKey = key ^ 0x27db03503588L;
      long stateKey = key ^ 0x3b58aa19ae1L;
      long nodeKey = key ^ 0x6e6ea31368L;
      int nodeHigh = (int) (nodeKey >>> 32);
      int nodeMiddle = (int) (nodeKey << 32 >>> 48);
      int nodeLow = (int) (nodeKey << 48 >>> 48);
      long shownKey = key ^ 0x1a1fd114f8d6L;
      String token = FlowGuard.token();
      PromptService promptService;
      try {
        promptService = (PromptService) MemberTable.method(2820609554173970829L, key).invoke(configuration, MemberTable.args(serviceKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object state = promptService;
      // keyHigh counts as positive only when the rebuilt key's upper 32 bits, read as a signed
      // int, are positive; then a null service means the prompt should show.
      if (keyHigh > 0) {
        if (state == null) {
          return true;
        }
        try {
          state = MemberTable.method(2866662528556725706L, key).invoke(configuration, MemberTable.args(promptService, stateKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      PromptState promptState = (PromptState) state;
      Object node = promptState;
      // keyLow is a signed short, so this step runs only for low 16 bits in 1..0x7FFF; a missing
      // state with a token means the prompt should show.
      if (keyLow > 0) {
        if (token != null && node == null) {
          return true;
        }
        try {
          node = MemberTable.method(2867035832369686984L, key).invoke(node, MemberTable.args(nodeHigh, nodeMiddle, (short) nodeLow));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ModelNode modelNode = (ModelNode) node;
      Object shown = modelNode;
      // The same low-part test guards the node; with a token, a missing node means the prompt
      // should not show.
      if (keyLow > 0) {
        if (token != null && shown == null) {
          return false;
        }
        try {
          shown = MemberTable.method(2825115071087772520L, key).invoke(shown, MemberTable.args(shownKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      boolean alreadyShown = (Boolean) shown;
      // Without a token, the stored flag is returned as is; with a token it is negated, so a flag
      // already set to true yields false.
      if (token == null) {
        return alreadyShown;
      }
      return !alreadyShown;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns whether a node is found for the configuration's prompt service. With a positive key
   * and a token, a missing service returns false at once.
   */
  private static boolean hasPending(@NotNull long key, @NotNull Configuration configuration) {
    try {
      long serviceKey = key ^ 0x150a0be42619L;
      long nodeKey = key ^ 0x4bff437b1ac4L;
      String token = FlowGuard.token();
      // A null configuration with a token passes code 4 to a static member before the service
      // lookup is tried.
      if (token != null && configuration == null) {
        try {
          MemberTable.method(3911574785141344826L, key).invoke(null, MemberTable.args(4));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      PromptService promptService;
      try {
        promptService = (PromptService) MemberTable.method(3798192141221026332L, key).invoke(configuration, MemberTable.args(serviceKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object node = promptService;
      // With a zero or negative key, the lookup is skipped and the result only reports whether the
      // service itself is non-null.
      if (key > 0L) {
        if (token != null && node == null) {
          return false;
        }
        try {
          // The static lookup receives the service, the configuration and its own sub-key.
          node = MemberTable.method(3913036325923281760L, key).invoke(null, MemberTable.args(node, configuration, nodeKey));
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      ModelNode modelNode = (ModelNode) node;
      return modelNode != null;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the configuration's confirmed flag when it is already true or when there is no token.
   * Otherwise it asks the user in a two-button message dialog and returns true only when the
   * accept button was pressed.
   */
  private static boolean confirm(Configuration configuration, Component component, long key) {
    try {
      long confirmedKey = key ^ 0x8691734c202L;
      long messageKey = key ^ 0x5ef64a2b2971L;
      String token = FlowGuard.token();
      boolean confirmed;
      try {
        confirmed = (Boolean) MemberTable.method(-6353055502960076180L, key).invoke(configuration, MemberTable.args(confirmedKey));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (token == null) {
        return confirmed;
      }
      if (confirmed) {
        return true;
      }
      String fullProductName = ApplicationNamesInfo.getInstance().getFullProductName();
      String message;
      try {
        // All four texts come from one static member that receives a decodeString id, the shared
        // message sub-key and an empty argument array; only the id differs between message, title,
        // accept and decline.
        message = (String) MemberTable.method(-6569557824909206698L, key).invoke(null, MemberTable.args(
            decodeString(-798609510 - -27395, -798609510 - -(char) -19002, (int) key), messageKey, new Object[]{}));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String title;
      try {
        title = (String) MemberTable.method(-6569557824909206698L, key).invoke(null, MemberTable.args(
            decodeString(-798609510 - -27394, 798609510 - (char) -24972, (int) key), messageKey, new Object[0]));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String acceptText;
      try {
        acceptText = (String) MemberTable.method(-6569557824909206698L, key).invoke(null, MemberTable.args(
            decodeString(-798609510 - -27397, 798609510 - 27259, (int) key), messageKey, new Object[0]));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String declineText;
      try {
        declineText = (String) MemberTable.method(-6569557824909206698L, key).invoke(null, MemberTable.args(
            decodeString(-798609510 - -27396, 798609510 - (char) -17748, (int) key), messageKey, new Object[0]));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The decline text is the default button, so pressing Enter declines. Closing the dialog
      // returns text that does not equal the accept label, so that also counts as false.
      return acceptText.equals(new MessageDialogBuilder.Message(title, message).buttons(new String[]{acceptText, declineText})
          .defaultButton(declineText).show(null, component));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the Choice held by a ChoicePage, fetched through a member called with the split choice
   * key.
   */
  @Nullable
  private static Choice extractAction(long key, PromptPage page) {
    try {
      long choiceKey = key ^ 0x1da81d9e9ca9L;
      int choiceHigh = (int) (choiceKey >>> 32);
      int choiceMiddle = (int) (choiceKey << 32 >>> 48);
      int choiceLow = (int) (choiceKey << 48 >>> 48);
      String token = FlowGuard.token();
      // With a token, a null page or any other page type gives null, since instanceof is false for
      // null.
      if (token != null && !(page instanceof ChoicePage)) {
        return null;
      }
      ChoicePage choicePage = (ChoicePage) page;
      try {
        return (Choice) MemberTable.method(-3795624183345239078L, key).invoke(choicePage, MemberTable.args(choiceHigh, choiceMiddle, (short) choiceLow));
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Always throws: IllegalStateException for codes 1 and 3, IllegalArgumentException for every
   * other code, with a message made from a decoded format and decoded arguments.
   */
  private static void fail(int code) {
    long key = 140531276303696L;
    String token = FlowGuard.token();
    String format;
    // Codes 1 and 3 share one format string; every other code uses the second.
    switch (code) {
      case 1:
      case 3: {
        format = decodeString(-53607630 - 4333, 53607630 + 15568, (int) key);
        break;
      }
      default: {
        format = decodeString(-53607630 - 4334, -53607630 - 19842, (int) key);
        break;
      }
    }
    // With a token, the argument count is 2 for codes 1 and 3 and 3 otherwise; without a token,
    // the count equals the code itself.
    int size = code;
    if (token != null) {
      switch (code) {
        case 1:
        case 3: {
          size = 2;
          break;
        }
        default: {
          size = 3;
          break;
        }
      }
    }
    // With a token and code 3, the array has two slots: slot 0 comes from the case 1/3 branch,
    // slot 1 from the case 3 label below, and the third switch breaks without writing.
    Object[] objectArray = new Object[size];
    // Slot 0 is filled only with a token; codes 1 and 3 share one text, code 4 has its own, and
    // all others use the default.
    if (token != null) {
      switch (code) {
        case 1:
        case 3: {
          objectArray[0] = decodeString(-53607630 - 4331, -53607630 - 21032, (int) key);
          break;
        }
        case 4: {
          objectArray[0] = decodeString(-53607630 - 4330, 53607630 + 26593, (int) key);
          break;
        }
        default: {
          objectArray[0] = decodeString(-53607630 - 4332, -53607630 - 26647, (int) key);
          break;
        }
      }
    }
    // without the token every later entry is written as well
    switch (code) {
      default:
        objectArray[1] = decodeString(-53607630 - 4329, 53607630 + 3700, (int) key);
        if (token != null) {
          break;
        }
      case 1:
        objectArray[1] = decodeString(-53607630 - 4328, -53607630 - 20640, (int) key);
        if (token != null) {
          break;
        }
      case 3:
        objectArray[1] = decodeString(-53607630 - 4327, 53607630 + 16025, (int) key);
    }
    // With a token, codes 2 and 4 each write their own slot-2 text, other codes outside 1 and 3
    // write the default text, and codes 1 and 3 write nothing because their array has only two
    // slots.
    switch (code) {
      default:
        objectArray[2] = decodeString(-53607630 - 4326, -53607630 + -(char) -31996, (int) key);
        if (token != null) {
          break;
        }
      case 1:
      case 3:
        if (token != null) {
          break;
        }
      case 2:
        objectArray[2] = decodeString(-53607630 - 4325, -53607630 - 32680, (int) key);
        if (token != null) {
          break;
        }
      case 4:
        objectArray[2] = decodeString(-53607630 - 4324, -53607630 + -(char) -32738, (int) key);
    }
    // String.format ignores extra arguments and throws if the format names more arguments than the
    // array holds.
    String message = String.format(format, objectArray);
    RuntimeException error;
    switch (code) {
      case 1:
      case 3: {
        error = new IllegalStateException(message);
        break;
      }
      default: {
        error = new IllegalArgumentException(message);
        break;
      }
    }
    // The exception is built first and thrown once, so both types share the same message path.
    throw error;
  }

  /**
   * Returns its argument unchanged.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException illegalArgumentException) {
    return illegalArgumentException;
  }

  /**
   * Returns the string at index (id ^ key ^ 0x3F10) & 0xFFFF. On first use it unmasks the STRINGS
   * entry with two 8-bit rolling keys and caches the interned result.
   */
  private static String decodeString(int id, int cypherId, int key) {
    int cacheId = (id ^ key ^ 0x3F10) & 0xFFFF;
    if (STRING_CACHE[cacheId] == null) {
      char[] chars = STRINGS[cacheId].toCharArray();
      int seed;
      // The low byte of the first stored char picks the seed from a fixed table covering 0..254; a
      // low byte of 255 takes the default seed.
      switch (chars[0] & 0xFF) {
        case 0: {
          seed = 204;
          break;
        }
        case 1: {
          seed = 211;
          break;
        }
        case 2: {
          seed = 55;
          break;
        }
        case 3: {
          seed = 233;
          break;
        }
        case 4: {
          seed = 124;
          break;
        }
        case 5: {
          seed = 254;
          break;
        }
        case 6: {
          seed = 172;
          break;
        }
        case 7: {
          seed = 156;
          break;
        }
        case 8: {
          seed = 126;
          break;
        }
        case 9: {
          seed = 238;
          break;
        }
        case 10: {
          seed = 153;
          break;
        }
        case 11: {
          seed = 205;
          break;
        }
        case 12: {
          seed = 21;
          break;
        }
        case 13: {
          seed = 3;
          break;
        }
        case 14: {
          seed = 197;
          break;
        }
        case 15: {
          seed = 195;
          break;
        }
        case 16: {
          seed = 192;
          break;
        }
        case 17: {
          seed = 76;
          break;
        }
        case 18: {
          seed = 122;
          break;
        }
        case 19: {
          seed = 52;
          break;
        }
        case 20: {
          seed = 14;
          break;
        }
        case 21: {
          seed = 164;
          break;
        }
        case 22: {
          seed = 176;
          break;
        }
        case 23: {
          seed = 218;
          break;
        }
        case 24: {
          seed = 109;
          break;
        }
        case 25: {
          seed = 107;
          break;
        }
        case 26: {
          seed = 1;
          break;
        }
        case 27: {
          seed = 15;
          break;
        }
        case 28: {
          seed = 75;
          break;
        }
        case 29: {
          seed = 60;
          break;
        }
        case 30: {
          seed = 219;
          break;
        }
        case 31: {
          seed = 169;
          break;
        }
        case 32: {
          seed = 237;
          break;
        }
        case 33: {
          seed = 57;
          break;
        }
        case 34: {
          seed = 184;
          break;
        }
        case 35: {
          seed = 59;
          break;
        }
        case 36: {
          seed = 127;
          break;
        }
        case 37: {
          seed = 165;
          break;
        }
        case 38: {
          seed = 244;
          break;
        }
        case 39: {
          seed = 117;
          break;
        }
        case 40: {
          seed = 253;
          break;
        }
        case 41: {
          seed = 158;
          break;
        }
        case 42: {
          seed = 229;
          break;
        }
        case 43: {
          seed = 11;
          break;
        }
        case 44: {
          seed = 242;
          break;
        }
        case 45: {
          seed = 168;
          break;
        }
        case 46: {
          seed = 16;
          break;
        }
        case 47: {
          seed = 37;
          break;
        }
        case 48: {
          seed = 12;
          break;
        }
        case 49: {
          seed = 93;
          break;
        }
        case 50: {
          seed = 95;
          break;
        }
        case 51: {
          seed = 162;
          break;
        }
        case 52: {
          seed = 54;
          break;
        }
        case 53: {
          seed = 32;
          break;
        }
        case 54: {
          seed = 94;
          break;
        }
        case 55: {
          seed = 221;
          break;
        }
        case 56: {
          seed = 111;
          break;
        }
        case 57: {
          seed = 49;
          break;
        }
        case 58: {
          seed = 154;
          break;
        }
        case 59: {
          seed = 17;
          break;
        }
        case 60: {
          seed = 255;
          break;
        }
        case 61: {
          seed = 196;
          break;
        }
        case 62: {
          seed = 65;
          break;
        }
        case 63: {
          seed = 200;
          break;
        }
        case 64: {
          seed = 70;
          break;
        }
        case 65: {
          seed = 210;
          break;
        }
        case 66: {
          seed = 234;
          break;
        }
        case 67: {
          seed = 143;
          break;
        }
        case 68: {
          seed = 187;
          break;
        }
        case 69: {
          seed = 84;
          break;
        }
        case 70: {
          seed = 45;
          break;
        }
        case 71: {
          seed = 128;
          break;
        }
        case 72: {
          seed = 194;
          break;
        }
        case 73: {
          seed = 152;
          break;
        }
        case 74: {
          seed = 202;
          break;
        }
        case 75: {
          seed = 175;
          break;
        }
        case 76: {
          seed = 131;
          break;
        }
        case 77: {
          seed = 223;
          break;
        }
        case 78: {
          seed = 146;
          break;
        }
        case 79: {
          seed = 130;
          break;
        }
        case 80: {
          seed = 116;
          break;
        }
        case 81: {
          seed = 46;
          break;
        }
        case 82: {
          seed = 199;
          break;
        }
        case 83: {
          seed = 206;
          break;
        }
        case 84: {
          seed = 209;
          break;
        }
        case 85: {
          seed = 140;
          break;
        }
        case 86: {
          seed = 2;
          break;
        }
        case 87: {
          seed = 252;
          break;
        }
        case 88: {
          seed = 7;
          break;
        }
        case 89: {
          seed = 144;
          break;
        }
        case 90: {
          seed = 189;
          break;
        }
        case 91: {
          seed = 101;
          break;
        }
        case 92: {
          seed = 27;
          break;
        }
        case 93: {
          seed = 170;
          break;
        }
        case 94: {
          seed = 36;
          break;
        }
        case 95: {
          seed = 73;
          break;
        }
        case 96: {
          seed = 159;
          break;
        }
        case 97: {
          seed = 147;
          break;
        }
        case 98: {
          seed = 38;
          break;
        }
        case 99: {
          seed = 190;
          break;
        }
        case 100: {
          seed = 0;
          break;
        }
        case 101: {
          seed = 42;
          break;
        }
        case 102: {
          seed = 155;
          break;
        }
        case 103: {
          seed = 132;
          break;
        }
        case 104: {
          seed = 20;
          break;
        }
        case 105: {
          seed = 35;
          break;
        }
        case 106: {
          seed = 142;
          break;
        }
        case 107: {
          seed = 6;
          break;
        }
        case 108: {
          seed = 24;
          break;
        }
        case 109: {
          seed = 180;
          break;
        }
        case 110: {
          seed = 135;
          break;
        }
        case 111: {
          seed = 113;
          break;
        }
        case 112: {
          seed = 25;
          break;
        }
        case 113: {
          seed = 157;
          break;
        }
        case 114: {
          seed = 239;
          break;
        }
        case 115: {
          seed = 74;
          break;
        }
        case 116: {
          seed = 33;
          break;
        }
        case 117: {
          seed = 44;
          break;
        }
        case 118: {
          seed = 224;
          break;
        }
        case 119: {
          seed = 91;
          break;
        }
        case 120: {
          seed = 139;
          break;
        }
        case 121: {
          seed = 82;
          break;
        }
        case 122: {
          seed = 214;
          break;
        }
        case 123: {
          seed = 68;
          break;
        }
        case 124: {
          seed = 227;
          break;
        }
        case 125: {
          seed = 97;
          break;
        }
        case 126: {
          seed = 71;
          break;
        }
        case 127: {
          seed = 10;
          break;
        }
        case 128: {
          seed = 232;
          break;
        }
        case 129: {
          seed = 69;
          break;
        }
        case 130: {
          seed = 213;
          break;
        }
        case 131: {
          seed = 166;
          break;
        }
        case 132: {
          seed = 247;
          break;
        }
        case 133: {
          seed = 48;
          break;
        }
        case 134: {
          seed = 134;
          break;
        }
        case 135: {
          seed = 50;
          break;
        }
        case 136: {
          seed = 181;
          break;
        }
        case 137: {
          seed = 138;
          break;
        }
        case 138: {
          seed = 198;
          break;
        }
        case 139: {
          seed = 51;
          break;
        }
        case 140: {
          seed = 183;
          break;
        }
        case 141: {
          seed = 179;
          break;
        }
        case 142: {
          seed = 171;
          break;
        }
        case 143: {
          seed = 251;
          break;
        }
        case 144: {
          seed = 110;
          break;
        }
        case 145: {
          seed = 100;
          break;
        }
        case 146: {
          seed = 236;
          break;
        }
        case 147: {
          seed = 235;
          break;
        }
        case 148: {
          seed = 106;
          break;
        }
        case 149: {
          seed = 40;
          break;
        }
        case 150: {
          seed = 103;
          break;
        }
        case 151: {
          seed = 208;
          break;
        }
        case 152: {
          seed = 161;
          break;
        }
        case 153: {
          seed = 86;
          break;
        }
        case 154: {
          seed = 191;
          break;
        }
        case 155: {
          seed = 13;
          break;
        }
        case 156: {
          seed = 58;
          break;
        }
        case 157: {
          seed = 23;
          break;
        }
        case 158: {
          seed = 174;
          break;
        }
        case 159: {
          seed = 141;
          break;
        }
        case 160: {
          seed = 151;
          break;
        }
        case 161: {
          seed = 250;
          break;
        }
        case 162: {
          seed = 31;
          break;
        }
        case 163: {
          seed = 88;
          break;
        }
        case 164: {
          seed = 62;
          break;
        }
        case 165: {
          seed = 226;
          break;
        }
        case 166: {
          seed = 129;
          break;
        }
        case 167: {
          seed = 114;
          break;
        }
        case 168: {
          seed = 163;
          break;
        }
        case 169: {
          seed = 34;
          break;
        }
        case 170: {
          seed = 123;
          break;
        }
        case 171: {
          seed = 119;
          break;
        }
        case 172: {
          seed = 137;
          break;
        }
        case 173: {
          seed = 90;
          break;
        }
        case 174: {
          seed = 63;
          break;
        }
        case 175: {
          seed = 167;
          break;
        }
        case 176: {
          seed = 112;
          break;
        }
        case 177: {
          seed = 217;
          break;
        }
        case 178: {
          seed = 47;
          break;
        }
        case 179: {
          seed = 102;
          break;
        }
        case 180: {
          seed = 115;
          break;
        }
        case 181: {
          seed = 188;
          break;
        }
        case 182: {
          seed = 61;
          break;
        }
        case 183: {
          seed = 177;
          break;
        }
        case 184: {
          seed = 186;
          break;
        }
        case 185: {
          seed = 230;
          break;
        }
        case 186: {
          seed = 4;
          break;
        }
        case 187: {
          seed = 243;
          break;
        }
        case 188: {
          seed = 178;
          break;
        }
        case 189: {
          seed = 246;
          break;
        }
        case 190: {
          seed = 145;
          break;
        }
        case 191: {
          seed = 249;
          break;
        }
        case 192: {
          seed = 121;
          break;
        }
        case 193: {
          seed = 104;
          break;
        }
        case 194: {
          seed = 136;
          break;
        }
        case 195: {
          seed = 64;
          break;
        }
        case 196: {
          seed = 26;
          break;
        }
        case 197: {
          seed = 19;
          break;
        }
        case 198: {
          seed = 148;
          break;
        }
        case 199: {
          seed = 98;
          break;
        }
        case 200: {
          seed = 77;
          break;
        }
        case 201: {
          seed = 78;
          break;
        }
        case 202: {
          seed = 215;
          break;
        }
        case 203: {
          seed = 108;
          break;
        }
        case 204: {
          seed = 41;
          break;
        }
        case 205: {
          seed = 201;
          break;
        }
        case 206: {
          seed = 67;
          break;
        }
        case 207: {
          seed = 29;
          break;
        }
        case 208: {
          seed = 182;
          break;
        }
        case 209: {
          seed = 89;
          break;
        }
        case 210: {
          seed = 30;
          break;
        }
        case 211: {
          seed = 28;
          break;
        }
        case 212: {
          seed = 53;
          break;
        }
        case 213: {
          seed = 216;
          break;
        }
        case 214: {
          seed = 83;
          break;
        }
        case 215: {
          seed = 125;
          break;
        }
        case 216: {
          seed = 220;
          break;
        }
        case 217: {
          seed = 18;
          break;
        }
        case 218: {
          seed = 92;
          break;
        }
        case 219: {
          seed = 149;
          break;
        }
        case 220: {
          seed = 118;
          break;
        }
        case 221: {
          seed = 87;
          break;
        }
        case 222: {
          seed = 193;
          break;
        }
        case 223: {
          seed = 231;
          break;
        }
        case 224: {
          seed = 222;
          break;
        }
        case 225: {
          seed = 225;
          break;
        }
        case 226: {
          seed = 9;
          break;
        }
        case 227: {
          seed = 85;
          break;
        }
        case 228: {
          seed = 133;
          break;
        }
        case 229: {
          seed = 96;
          break;
        }
        case 230: {
          seed = 99;
          break;
        }
        case 231: {
          seed = 56;
          break;
        }
        case 232: {
          seed = 22;
          break;
        }
        case 233: {
          seed = 207;
          break;
        }
        case 234: {
          seed = 120;
          break;
        }
        case 235: {
          seed = 5;
          break;
        }
        case 236: {
          seed = 8;
          break;
        }
        case 237: {
          seed = 80;
          break;
        }
        case 238: {
          seed = 173;
          break;
        }
        case 239: {
          seed = 39;
          break;
        }
        case 240: {
          seed = 241;
          break;
        }
        case 241: {
          seed = 72;
          break;
        }
        case 242: {
          seed = 81;
          break;
        }
        case 243: {
          seed = 245;
          break;
        }
        case 244: {
          seed = 66;
          break;
        }
        case 245: {
          seed = 160;
          break;
        }
        case 246: {
          seed = 212;
          break;
        }
        case 247: {
          seed = 203;
          break;
        }
        case 248: {
          seed = 248;
          break;
        }
        case 249: {
          seed = 240;
          break;
        }
        case 250: {
          seed = 79;
          break;
        }
        case 251: {
          seed = 105;
          break;
        }
        case 252: {
          seed = 185;
          break;
        }
        case 253: {
          seed = 150;
          break;
        }
        case 254: {
          seed = 228;
          break;
        }
        default: {
          seed = 43;
          break;
        }
      }
      // cypherId XOR the caller's key supplies two bytes: the low byte feeds the key for even
      // positions and the next byte feeds the key for odd positions.
      int mixedKey = cypherId ^ key;
      // Each byte has the seed subtracted modulo 256: with mixedKey 0x1234 and seed 64, evenKey is
      // 52−64+256 = 244 and oddKey is 18−64+256 = 210.
      int evenKey = (mixedKey & 0xFF) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixedKey & 0xFFFF) >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys, and each key depends only on the plain
      // characters already recovered at its own parity.
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After each char, the 8-bit key is rotated right by 3 and XORed with the recovered
          // char: 244 rotates to 158 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
          continue;
        }
        chars[i] = (char) (chars[i] ^ oddKey);
        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
      }
      // Interning lets equal decoded strings share one instance, and caching means the loop runs
      // at most once per index.
      STRING_CACHE[cacheId] = new String(chars).intern();
    }
    return STRING_CACHE[cacheId];
  }

  /**
   * Type erasure turns the cast to T into no check at all, so any Throwable, checked or not, is
   * thrown without a throws clause; callers write throw rethrow(t) only so the compiler sees the
   * path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // unpacks the string table from two length-prefixed blobs
  static {
    // Holds the strings from both blobs in order; count advances once per chunk.
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The first chunk's length comes from this starting char code instead of a prefix in the blob,
    // and position starts at −1 so that the increment below lands on index 0.
    char chunkLength = '!';
    int position = -1;
    int chunkKey = 71;
    boolean lastTable = false;
    while (true) {
      // Each later pass starts one char past the length prefix read at the end of the previous
      // pass.
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the chunk; for example, index 9
        // uses mask 50, so with chunk key 71 that char is XORed with 71^50 = 117.
        switch (index % 7) {
          case 0: {
            mask = 1;
            break;
          }
          case 1: {
            mask = 27;
            break;
          }
          case 2: {
            mask = 50;
            break;
          }
          case 3: {
            mask = 97;
            break;
          }
          case 4: {
            mask = 66;
            break;
          }
          case 5: {
            mask = 50;
            break;
          }
          default: {
            mask = 56;
            break;
          }
        }
        chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      // When more data remains, the char at the new position is the next chunk's length, and the
      // loop-top increment then skips over it.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // The loop ends only after the second blob runs out, so the table gets the chunks of both
      // blobs in sequence.
      if (lastTable) {
        break;
      }
      // Switches to the second blob with its own starting length, its own chunk key and the
      // position reset to −1, then marks it as the last one.
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0019';
      position = -1;
      chunkKey = 66;
      lastTable = true;
    }
    // STRINGS is assigned only after both blobs are read, and STRING_CACHE starts with every entry
    // null, so each entry is unmasked lazily on first use.
    STRINGS = decoded;
    STRING_CACHE = new String[15];
    DEFAULT_SIZE = new Dimension(860, 580);
    // The lambda captures nothing, so one executor instance serves every use for the life of the
    // class.
    UI_EXECUTOR = runnable -> SwingUtilities.invokeLater(runnable);
  }
}
