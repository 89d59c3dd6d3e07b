/*
 * Fills and refreshes the entries of a remote-session presenter almost entirely through
 * reflection: each field and method is resolved from EncodedStringTable by a numeric id and a long
 * key, then invoked, and an InvocationTargetException is unwrapped so the callee's own exception
 * propagates. The constructor builds a RemoteSession from a split derived key, stores it through a
 * resolved field and then runs an init method on this. addLinkActions stores a false value, up to
 * three LinkItem entries carrying the session entries' primary or secondary texts, and a flag that
 * turns true only when a check passes. runSync chooses a list, passes a second flag to a static
 * call and stores a current status; then, under the Configuration lock, it starts a load and
 * registers a callback that stores the loaded node or an error description. decodeString supplies
 * label and list text from stringTable and memoises it in stringCache.
 */
package com.intellij.ide.feedback;

import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.ClientSession3;
import com.intellij.ide.dialogs.BannerStyle;
import com.intellij.ide.dialogs.Configuration;
import com.intellij.ide.dialogs.RemoteSession;
import com.intellij.ide.remote.session.SessionEntry;
import com.intellij.ide.remote.settings.ConnectionSettings;
import com.intellij.sync.model.ModelNode;
import com.jetbrains.codeWithMe.model.EncodedStringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Derived keys throughout are the incoming or fixed key XORed with a per-call constant. Several
 * are split into a 32-bit high part and 16-bit middle and low parts, and each store call passes
 * them around its key object and value as (high, key object, mid, value, (short) low).
 */
public final class SessionSyncTask extends RemoteSessionBase implements Presenter {
  /**
   * Taken straight from the constructor argument and assigned before the RemoteSession is built;
   * nothing in this class reads it by name.
   */
  @NotNull
  private final Executor executor;
  /**
   * The constructor contains no direct assignment to this field. The RemoteSession it creates is
   * written through a field handle resolved from EncodedStringTable, and addLinkActions reads the
   * session back the same way.
   */
  @NotNull
  private RemoteSession session;
  /**
   * Set once, at the end of the static initializer, to the array of 12 decoded entries;
   * decodeString reads its slot-th entry and transforms it again before use.
   */
  private static final String[] stringTable;
  /**
   * Lazily filled cache parallel to stringTable, also 12 entries long. A slot stays null until
   * decodeString first produces its text; after that the interned result is returned directly.
   */
  private static final String[] stringCache;

  // Decodes the encoded string table into stringTable.
  static {
    // Twelve slots, the same length stringCache is given at the end; count is the next free slot
    // and grows by one per finished chunk across both encoded sources.
    String[] decoded = new String[12];
    int count = 0;
    String encoded = "";
    int encodedLength = ""
        .length();
    // Only the first chunk's length is fixed here. After each chunk, position moves onto the
    // character just past it, whose value becomes the next chunk's length, and the position++ at
    // the top of the loop then steps over that length character. Example: with length 25 the first
    // chunk is 0..24, the length char sits at 25 and the next chunk starts at 26.
    char chunkLength = '\u0019';
    int position = -1;
    decode:
    while (true) {
      // Reset to 23 on every pass through this label, so all chunks from the first source share
      // one seed. The second source keeps 115, set below, because its chunks are fetched without
      // returning here.
      int seed = 23;
      position++;
      String chunk = encoded.substring(position, position + chunkLength);
      // Stage -1 marks the first source and 0 the second; mode copies it for the switch that
      // decides what happens once a chunk is finished.
      int stage = -1;
      while (true) {
        int mode = stage;
        int previousStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int chunkSeed = seed;
        int finished;
        if (charCount <= 1) {
          finished = 0;
        } else {
          finished = 1;
        }
        // Alternates two steps. While finished is set, the loop checks whether index has reached
        // limit; if not, it clears the flag, falls through to XOR one character and sets the flag
        // again, so each character is transformed once before the end check succeeds.
        while (true) {
          if (finished != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int seedCopy = chunkSeed;
            limit = limitCopy;
            // limit equals the chunk length, so this fires once every character has been XORed,
            // and the buffer is then interned as the finished string.
            if (limitCopy <= index) {
              String value = new String(buffer).intern();
              int limitSnapshot = limit;
              // In the default branch (first source), a finished chunk is stored; once that source
              // is exhausted the loop switches to the second source with seed 115 and first length
              // 24. In case 0 (second source), exhausting the source publishes both arrays and
              // leaves the initializer.
              switch (mode) {
                case 0:
                  decoded[count++] = value;
                  if ((position += chunkLength) < encodedLength) {
                    chunkLength = encoded.charAt(position);
                    break;
                  }
                  // stringTable and stringCache are assigned only here, after both sources are
                  // consumed, so decodeString relies on this initializer having run to completion.
                  stringTable = decoded;
                  stringCache = new String[12];
                  break decode;
                default:
                  decoded[count++] = value;
                  if ((position += chunkLength) < encodedLength) {
                    chunkLength = encoded.charAt(position);
                    continue decode;
                  }
                  // Position restarts at -1 so the increment below lands on index 0 of the second
                  // source.
                  encoded = "";
                  encodedLength = ""
                      .length();
                  chunkLength = '\u0018';
                  position = -1;
                  break;
              }
              // Reached both for the first second-source chunk and for each later one from case 0;
              // breaking the inner loop restarts the middle loop with the new chunk and stage 0.
              seed = 115;
              position++;
              chunk = encoded.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            finished = 0;
            continue;
          }
          int xorSeed = chunkSeed;
          char[] target = buffer;
          int targetIndex = index;
          while (true) {
            char[] targetCopy = target;
            int slot = targetIndex;
            int slotSeed = xorSeed;
            char current = target[targetIndex];
            int mask;
            // The mask repeats every seven characters and is XORed together with the seed.
            // Example: for index 8, 8 % 7 is 1 and the mask is 31, so with seed 23 the character
            // is XORed with 23 ^ 31 = 8.
            switch (index % 7) {
              case 0:
                mask = 10;
                break;
              case 1:
                mask = 31;
                break;
              case 2:
                mask = 50;
                break;
              case 3:
                mask = 9;
                break;
              case 4:
                mask = 16;
                break;
              case 5:
                mask = 54;
                break;
              default:
                mask = 22;
                break;
            }
            targetCopy[slot] = (char) (current ^ (slotSeed ^ mask));
            index++;
            // Both seeds used here, 23 and 115, are nonzero, so this exit is taken after every
            // single character and control returns to the end check.
            if (chunkSeed != 0) {
              finished = 1;
              break;
            }
            xorSeed = chunkSeed;
            target = buffer;
            targetIndex = chunkSeed;
          }
        }
      }
    }
  }

  /**
   * Calls the RemoteSessionBase constructor with key XORed by a constant, then creates the
   * RemoteSession and runs an init method; the session is stored before init is invoked on this.
   */
  public SessionSyncTask(@NotNull ClientSession3 clientSession,
                         @NotNull Configuration config,
                         @NotNull ConnectionSettings settings,
                         @NotNull Executor executor,
                         @NotNull BannerStyle bannerStyle,
                         long key) {
    super(clientSession, config, key ^ 0x2a97fbba81b9L, settings, bannerStyle);
    long superKey = key ^ 0x2a97fbba81b9L;
    long sessionKey = key ^ 0x2c9f97489b46L;
    // Splits the 64-bit derived key into bits 32-63, bits 16-31 and bits 0-15. Example:
    // 0x123456789ABC gives high 0x1234, mid 0x5678 and low 0x9ABC, and the low part is later
    // narrowed to short.
    int sessionKeyHigh = (int) (sessionKey >>> 32);
    int sessionKeyMid = (int) (sessionKey << 32 >>> 48);
    int sessionKeyLow = (int) (sessionKey << 48 >>> 48);
    // initKey is wrapped into the argument array of the init call, so the callee receives a key
    // derived from the same input as the session key.
    long initKey = key ^ 0x41a2ec0f0624L;
    try {
      this.executor = executor;
      RemoteSession remoteSession = new RemoteSession(sessionKeyHigh, settings, sessionKeyMid, config, (short) sessionKeyLow, clientSession);
      // Writes the session into this instance through a field handle resolved from the id and the
      // constructor's key; the same key also selects the init method below.
      EncodedStringTable.field(7624211936152426494L, key).set(this, remoteSession);
      Object[] initArgs = EncodedStringTable.args(initKey);
      Method init = EncodedStringTable.method(7624387737949928546L, key);
      try {
        init.invoke(this, initArgs);
        // Returning here keeps the successful path out of the outer catch.
        return;
      } catch (InvocationTargetException e) {
        // Rethrowing the target exception removes the reflection layer, so callers see exactly
        // what the init method threw.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, leaves unchanged through rethrow, which lets the
      // constructor do without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Populates this presenter's entries in a fixed order: a false value, the first two links, a
   * cleared entry and a flag, then the third link unless the method returns early. Every store
   * resolves the same method id from the key and invokes it on this.
   */
  private void addLinkActions(long key) {
    try {
      // argKey is split exactly as in the constructor, and every store in this method reuses the
      // same three parts.
      long argKey = key ^ 0x5fd8c4928dcfL;
      int argKeyHigh = (int) (argKey >>> 32);
      int argKeyMid = (int) (argKey << 32 >>> 48);
      int argKeyLow = (int) (argKey << 48 >>> 48);
      long itemsKey = key ^ 0xd601821e0aeL;
      long messageKey = key ^ 0x476f1533e0d6L;
      long linkKey = key ^ 0x7364c5eaa12fL;
      long checkKey = key ^ 0x560be4f14958L;
      // Read once. With a non-negative key, a non-null result bypasses the check below, keeping
      // the flag false while still adding the third link.
      String[] state = StringPool.state();
      // First store: Boolean false under the value of a static field resolved from the key.
      Object[] hideArgs = EncodedStringTable.args(argKeyHigh,
          EncodedStringTable.field(8040413441356326760L, key).get(null), argKeyMid, Boolean.valueOf(false),
          (short) argKeyLow);
      Method putHidden = EncodedStringTable.method(7888037324622943889L, key);
      try {
        putHidden.invoke(this, hideArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Reads the session object back from this through a resolved field; its items are fetched
      // with itemsKey and passed through a static call before mapping.
      Object remoteSession = EncodedStringTable.field(7948723367338097624L, key).get(this);
      Object[] itemsArgs = EncodedStringTable.args(itemsKey);
      Method getItems = EncodedStringTable.method(8040380635995569374L, key);
      Object items;
      try {
        items = getItems.invoke(remoteSession, itemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] streamArgs = EncodedStringTable.args(items);
      Method toStream = EncodedStringTable.method(7906751528138127016L, key);
      Object stream;
      try {
        stream = toStream.invoke(null, streamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The mapping function turns each SessionEntry into its primaryText; the string produced by
      // the next call, given an empty string, becomes the payload of both of the first two links.
      Object[] mapArgs = EncodedStringTable.args((Function<SessionEntry, String>) SessionEntry::primaryText);
      Method map = EncodedStringTable.method(7906654486842588151L, key);
      Object mapped;
      try {
        mapped = map.invoke(stream, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] joinArgs = EncodedStringTable.args("");
      Method join = EncodedStringTable.method(7988067869882800706L, key);
      Object joined;
      try {
        joined = join.invoke(mapped, joinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String primaryTexts = (String) joined;
      String[] stateCopy = state;
      // Each link pairs a resolved static key object with a LinkItem whose label comes from a
      // static message lookup given a decodeString result, messageKey and an empty argument array.
      StringPool firstLinkKey = (StringPool) EncodedStringTable.field(8040557290479603341L, key).get(null);
      Object[] firstLabelArgs = EncodedStringTable.args(decodeString(-1887539070 - 8763, 1887539070 - 3843, (int) key), messageKey,
          new Object[0]);
      Method firstMessage = EncodedStringTable.method(7886687428495201009L, key);
      String firstLabel;
      try {
        firstLabel = (String) firstMessage.invoke(null, firstLabelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The first LinkItem uses the external link arrow icon, linkKey and the joined primary
      // texts.
      Object[] firstLinkArgs = EncodedStringTable.args(argKeyHigh, firstLinkKey, argKeyMid,
          new LinkItem(firstLabel, AllIcons.Ide.External_link_arrow, linkKey, primaryTexts), (short) argKeyLow);
      Method putFirstLink = EncodedStringTable.method(7888037324622943889L, key);
      try {
        putFirstLink.invoke(this, firstLinkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      StringPool secondLinkKey = (StringPool) EncodedStringTable.field(8040510720528579513L, key).get(null);
      Object[] secondLabelArgs = EncodedStringTable.args(decodeString(-1887539070 - 8764, 1887539070 + 9342, (int) key), messageKey,
          new Object[0]);
      Method secondMessage = EncodedStringTable.method(7886687428495201009L, key);
      String secondLabel;
      try {
        secondLabel = (String) secondMessage.invoke(null, secondLabelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      LinkItem secondLink = new LinkItem(secondLabel, AllIcons.Ide.External_link_arrow, linkKey, primaryTexts);
      StringPool secondLinkKeyCopy = secondLinkKey;
      // The block exits in three ways: break optional continues to the third link, return ends the
      // method with no third link, and an IllegalArgumentException is rethrown unchanged.
      optional: {
        IllegalArgumentException failure;
        try {
          // The second link is stored first thing in the guarded block, before any check, so it is
          // added on every path that reaches this point.
          Object[] secondLinkArgs = EncodedStringTable.args(argKeyHigh, secondLinkKeyCopy, argKeyMid, secondLink, (short) argKeyLow);
          Method putSecondLink = EncodedStringTable.method(7888037324622943889L, key);
          try {
            putSecondLink.invoke(this, secondLinkArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The flag starts false here and only becomes true after a passing check further down.
          Object[] flagArgs = EncodedStringTable.args(argKeyHigh,
              EncodedStringTable.field(8064361142796282802L, key).get(null), argKeyMid,
              Boolean.valueOf(false), (short) argKeyLow);
          Method putFlag = EncodedStringTable.method(7888037324622943889L, key);
          try {
            putFlag.invoke(this, flagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Stores null under the same static field the third link later uses, so that entry stays
          // null exactly when the method returns early.
          Object[] clearArgs = EncodedStringTable.args(argKeyHigh,
              EncodedStringTable.field(8064269020695379931L, key).get(null), argKeyMid, null,
              (short) argKeyLow);
          Method putCleared = EncodedStringTable.method(7888037324622943889L, key);
          try {
            putCleared.invoke(this, clearArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object enabled = stateCopy;
          InvocationTargetException invocationFailure;
          // The check runs only when key is non-negative and state is null. With a non-negative
          // key and a non-null state, control skips to the third link with the flag still false.
          if (key >= 0L) {
            if (enabled != null) {
              break optional;
            }
            Object[] checkArgs = EncodedStringTable.args(checkKey);
            Method check = EncodedStringTable.method(7877070908945757150L, key);
            try {
              enabled = check.invoke(null, checkArgs);
            } catch (InvocationTargetException targetError) {
              invocationFailure = targetError;
              throw invocationFailure.getTargetException();
            }
          }
          boolean booleanValue;
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            booleanValue = (Boolean) enabled;
          } catch (InvocationTargetException targetError) {
            invocationFailure = targetError;
            throw invocationFailure.getTargetException();
          }
          // A false check result ends the method here: the flag stays false, the cleared entry
          // stays null and no third link is added.
          if (!booleanValue) {
            return;
          }
        } catch (IllegalArgumentException argumentError) {
          try {
            throw unwrap(argumentError);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            throw unwrap(failure);
          }
        }
        try {
          // Reached only when the check returned true; the flag is overwritten with true and
          // control leaves the block to add the third link.
          Object[] enableArgs = EncodedStringTable.args(argKeyHigh,
              EncodedStringTable.field(8064361142796282802L, key).get(null), argKeyMid,
              Boolean.valueOf(true), (short) argKeyLow);
          Method putEnabled = EncodedStringTable.method(7888037324622943889L, key);
          try {
            putEnabled.invoke(this, enableArgs);
            break optional;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (IllegalArgumentException argumentError) {
          failure = argumentError;
        }
        throw unwrap(failure);
      }
      // The third link's key comes from the same static field that was set to null above, so this
      // store replaces that null.
      StringPool thirdLinkKey = (StringPool) EncodedStringTable.field(8064269020695379931L, key).get(null);
      Object[] thirdLabelArgs = EncodedStringTable.args(decodeString(-1887539070 - 8765, -1887539070 - -2296, (int) key), messageKey,
          new Object[0]);
      Method thirdMessage = EncodedStringTable.method(7886687428495201009L, key);
      String thirdLabel;
      try {
        thirdLabel = (String) thirdMessage.invoke(null, thirdLabelArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      // The session and its items are read again rather than reused, and this time the mapping
      // uses secondaryText instead of primaryText.
      Object currentSession = EncodedStringTable.field(7948723367338097624L, key).get(this);
      Object[] currentItemsArgs = EncodedStringTable.args(itemsKey);
      Method getCurrentItems = EncodedStringTable.method(8040380635995569374L, key);
      Object currentItems;
      try {
        currentItems = getCurrentItems.invoke(currentSession, currentItemsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] currentStreamArgs = EncodedStringTable.args(currentItems);
      Method toCurrentStream = EncodedStringTable.method(7906751528138127016L, key);
      Object currentStream;
      try {
        currentStream = toCurrentStream.invoke(null, currentStreamArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondaryMapArgs = EncodedStringTable.args((Function<SessionEntry, String>) SessionEntry::secondaryText);
      Method secondaryMap = EncodedStringTable.method(7906654486842588151L, key);
      Object secondaryMapped;
      try {
        secondaryMapped = secondaryMap.invoke(currentStream, secondaryMapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondaryJoinArgs = EncodedStringTable.args("");
      Method secondaryJoin = EncodedStringTable.method(7988067869882800706L, key);
      Object secondaryJoined;
      try {
        secondaryJoined = secondaryJoin.invoke(secondaryMapped, secondaryJoinArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdLinkArgs = EncodedStringTable.args(argKeyHigh, thirdLinkKey, argKeyMid,
          new LinkItem(thirdLabel, icon, linkKey, (String) secondaryJoined), (short) argKeyLow);
      Method putThirdLink = EncodedStringTable.method(7888037324622943889L, key);
      try {
        // Returning after the last store keeps the successful path out of the outer catch.
        putThirdLink.invoke(this, thirdLinkArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Chooses a list, forwards a flag, records a status, then starts a load and registers a
   * completion callback on the object it returns; the method itself returns once that callback is
   * registered.
   */
  @Override
  public void runSync() {
    try {
      // The key is fixed here rather than passed in; every derived key and every field and method
      // lookup in this method comes from it.
      long key = 97961149594573L;
      long flagKey = key ^ 0x3286c474c83bL;
      long applyKey = key ^ 0x63ce6f6fa8f1L;
      long argKey = key ^ 0x5ea110691a28L;
      int argKeyHigh = (int) (argKey >>> 32);
      int argKeyMid = (int) (argKey << 32 >>> 48);
      int argKeyLow = (int) (argKey << 48 >>> 48);
      long loadKey = key ^ 0x57eefff76924L;
      List list;
      // When the flag lookup returns true, the list comes from a static call given one decoded
      // string; otherwise it comes from a static call with no arguments.
      select: {
        try {
          Object[] flagArgs = EncodedStringTable.args(EncodedStringTable.field(-544293349395631985L,
              key).get(null), flagKey);
          Method isFlagSet = EncodedStringTable.method(-410265080545147267L, key);
          Object flag;
          try {
            flag = isFlagSet.invoke(this, flagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if ((Boolean) flag) {
            Object[] listArgs = EncodedStringTable.args(decodeString(1535485050 + 13609, 1535485050 - 598,
                (int) key));
            Method listOf = EncodedStringTable.method(-379538558103202275L, key);
            try {
              list = (List) listOf.invoke(null, listArgs);
              // break select skips the no-argument call, so only one of the two lists is built.
              break select;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw unwrap(e);
        }
        Object[] emptyArgs = EncodedStringTable.noArgs();
        Method emptyList = EncodedStringTable.method(-410791265190336700L, key);
        try {
          list = (List) emptyList.invoke(null, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      List selected = list;
      // The second flag is read with the same flagKey as the first and passed as a Boolean, with
      // applyKey, to a static call that has no target instance.
      Object[] secondFlagArgs = EncodedStringTable.args(EncodedStringTable.field(-572699587766223787L,
          key).get(null), flagKey);
      Method isSecondFlagSet = EncodedStringTable.method(-410265080545147267L, key);
      Object secondFlag;
      try {
        secondFlag = isSecondFlagSet.invoke(this, secondFlagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = EncodedStringTable.args((Boolean) secondFlag, applyKey);
      Method apply = EncodedStringTable.method(-407127402682061789L, key);
      try {
        apply.invoke(null, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A status value from a static no-argument call is stored under a static key, using the same
      // three-part argument layout as the other stores.
      Object statusKey = EncodedStringTable.field(-456649823465572591L, key).get(null);
      Object[] statusArgs = EncodedStringTable.noArgs();
      Method currentStatus = EncodedStringTable.method(-459278917107989244L, key);
      Object status;
      try {
        status = currentStatus.invoke(null, statusArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] putStatusArgs = EncodedStringTable.args(argKeyHigh, statusKey, argKeyMid, status, (short) argKeyLow);
      Method putStatus = EncodedStringTable.method(-391547778836741770L, key);
      try {
        putStatus.invoke(this, putStatusArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The lock of the Configuration object read from this is held while the load is started and
      // the completion callback is registered.
      synchronized ((Configuration) EncodedStringTable.field(-456965072465220545L, key)
          .get(this)) {
        Object loader = EncodedStringTable.field(-572550307886922179L, key).get(this);
        Object[] loadArgs = EncodedStringTable.args(selected, loadKey);
        Method load = EncodedStringTable.method(-572614751563948951L, key);
        Object future;
        try {
          // The load call receives the selected list and loadKey; the returned object is the
          // target on which the callback is registered below.
          future = load.invoke(loader, loadArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Completion callback: stores the loaded node, or the error description on failure.
        Object[] callbackArgs = EncodedStringTable.args((BiConsumer<ModelNode, Throwable>) (node, error) -> {
          try {
            // The callback uses its own fixed key for all lookups instead of the method's key.
            long callbackKey = 125171958909872L;
            long resetKey = callbackKey ^ 0x509648924141L;
            long resultKey = callbackKey ^ 0x766e95c96a55L;
            int resultKeyHigh = (int) (resultKey >>> 32);
            int resultKeyMid = (int) (resultKey << 32 >>> 48);
            int resultKeyLow = (int) (resultKey << 48 >>> 48);
            long doneKey = callbackKey ^ 0x1c674e5abdd0L;
            long errorKey = callbackKey ^ 0x457422f295abL;
            // Together with error, this picks the callback's path. A non-null state goes straight
            // to the error-description step. A non-null error first stores a result wrapped from
            // null. Otherwise the loaded node is stored.
            String[] callbackState = StringPool.state();
            finish: {
              IllegalArgumentException failure;
              failed: {
                IllegalArgumentException pending;
                rethrowPending: {
                  try {
                    if (callbackState != null) {
                      break finish;
                    }
                    if (error != null) {
                      break failed;
                    }
                  } catch (IllegalArgumentException argumentError) {
                    try {
                      throw unwrap(argumentError);
                    } catch (IllegalArgumentException rethrown) {
                      pending = rethrown;
                      break rethrowPending;
                    }
                  }
                  try {
                    try {
                      // Success path, in order: a reset call on this, then the node wrapped by a
                      // static call and stored under the result key, then a call given doneKey,
                      // null and the same static key the error path fills.
                      Object[] resetArgs = EncodedStringTable.args(EncodedStringTable.field(-8520649518662730357L,
                          callbackKey).get(null), resetKey);
                      Method reset = EncodedStringTable.method(-8512006093824259771L,
                          callbackKey);
                      try {
                        reset.invoke(this, resetArgs);
                      } catch (InvocationTargetException targetError) {
                        throw targetError.getTargetException();
                      }
                      Object resultField = EncodedStringTable.field(-8515023043058825364L, callbackKey)
                          .get(null);
                      Object[] wrapArgs = EncodedStringTable.args(node);
                      Method wrap = EncodedStringTable.method(-8514541537965168859L,
                          callbackKey);
                      Object wrapped;
                      try {
                        wrapped = wrap.invoke(null, wrapArgs);
                      } catch (InvocationTargetException targetError) {
                        throw targetError.getTargetException();
                      }
                      Object[] putResultArgs = EncodedStringTable.args(resultKeyHigh, resultField, resultKeyMid, wrapped,
                          (short) resultKeyLow);
                      Method putResult = EncodedStringTable.method(-8435847309589761781L,
                          callbackKey);
                      try {
                        putResult.invoke(this, putResultArgs);
                      } catch (InvocationTargetException targetError) {
                        throw targetError.getTargetException();
                      }
                      Object[] finishArgs = EncodedStringTable.args(doneKey,
                          EncodedStringTable.field(-8512934293494596158L, callbackKey)
                          .get(null), null);
                      Method markDone = EncodedStringTable.method(-8511826745901925656L,
                          callbackKey);
                      try {
                        markDone.invoke(this, finishArgs);
                      } catch (InvocationTargetException targetError) {
                        throw targetError.getTargetException();
                      }
                      if (callbackState != null) {
                        break failed;
                      }
                      return;
                    } catch (IllegalArgumentException argumentError) {
                      pending = argumentError;
                    }
                  } catch (IllegalArgumentException argumentError) {
                    failure = argumentError;
                    throw unwrap(failure);
                  }
                }
                // An IllegalArgumentException from the guard checks is rethrown as the same
                // object.
                try {
                  throw unwrap(pending);
                } catch (IllegalArgumentException argumentError) {
                  failure = argumentError;
                  throw unwrap(failure);
                }
              }
              // On error, the result entry is overwritten with a value wrapped from null, and
              // break finish then leads on to the error description.
              try {
                Object resultField = EncodedStringTable.field(-8515023043058825364L, callbackKey).get(null);
                Object[] wrapArgs = EncodedStringTable.args(null);
                Method wrap = EncodedStringTable.method(-8514541537965168859L, callbackKey);
                Object wrapped;
                try {
                  wrapped = wrap.invoke(null, wrapArgs);
                } catch (InvocationTargetException targetError) {
                  throw targetError.getTargetException();
                }
                Object[] putResultArgs = EncodedStringTable.args(resultKeyHigh, resultField, resultKeyMid, wrapped, (short) resultKeyLow);
                Method putResult = EncodedStringTable.method(-8435847309589761781L, callbackKey);
                try {
                  putResult.invoke(this, putResultArgs);
                  break finish;
                } catch (InvocationTargetException targetError) {
                  throw targetError.getTargetException();
                }
              } catch (IllegalArgumentException argumentError) {
                failure = argumentError;
              }
              throw unwrap(failure);
            }
            // The error and errorKey go to a static describe call, and its result is stored under
            // the error key with the result key parts.
            Object errorField = EncodedStringTable.field(-8512934293494596158L, callbackKey).get(null);
            Object[] describeArgs = EncodedStringTable.args(error, errorKey);
            Method describe = EncodedStringTable.method(-8512068504021893029L, callbackKey);
            Object description;
            try {
              description = describe.invoke(null, describeArgs);
            } catch (InvocationTargetException targetError) {
              throw targetError.getTargetException();
            }
            Object[] putErrorArgs = EncodedStringTable.args(resultKeyHigh, errorField, resultKeyMid, description, (short) resultKeyLow);
            Method putError = EncodedStringTable.method(-8435847309589761781L, callbackKey);
            try {
              putError.invoke(this, putErrorArgs);
              return;
            } catch (InvocationTargetException targetError) {
              throw targetError.getTargetException();
            }
          } catch (Throwable callbackFailure) {
            // Any Throwable leaves the callback unchanged through rethrow.
            throw rethrow(callbackFailure);
          }
        }, EncodedStringTable.field(-572970514834634183L, key).get(this));
        Method whenComplete = EncodedStringTable.method(-459108871372992095L, key);
        try {
          whenComplete.invoke(future, callbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Identity function: it returns its argument, so callers can write throw unwrap(e) and rethrow
   * the very same IllegalArgumentException.
   */
  private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
    return exception;
  }

  /**
   * Returns the text for a slot picked from id and key, transforming the stringTable entry on
   * first use and caching it; seed and key together set the starting XOR keys.
   */
  private static String decodeString(int id, int seed, int key) {
    // Only the low 16 bits of id ^ key ^ 0x226d are kept. Example: if id ^ key equals 0x226d, the
    // slot is 0.
    int slot = (id ^ key ^ 0x226d) & 0xffff;
    // A null slot means the text has not been produced yet; later calls for the same slot skip
    // straight to the return.
    if (stringCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      int shift;
      // The low byte of the first stored character picks an offset from a fixed 256-entry table;
      // the default branch covers 255.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 83;
          break;
        case 1:
          shift = 62;
          break;
        case 2:
          shift = 151;
          break;
        case 3:
          shift = 162;
          break;
        case 4:
          shift = 192;
          break;
        case 5:
          shift = 226;
          break;
        case 6:
          shift = 17;
          break;
        case 7:
          shift = 94;
          break;
        case 8:
          shift = 183;
          break;
        case 9:
          shift = 141;
          break;
        case 10:
          shift = 13;
          break;
        case 11:
          shift = 228;
          break;
        case 12:
          shift = 100;
          break;
        case 13:
          shift = 111;
          break;
        case 14:
          shift = 159;
          break;
        case 15:
          shift = 53;
          break;
        case 16:
          shift = 209;
          break;
        case 17:
          shift = 92;
          break;
        case 18:
          shift = 66;
          break;
        case 19:
          shift = 4;
          break;
        case 20:
          shift = 65;
          break;
        case 21:
          shift = 229;
          break;
        case 22:
          shift = 71;
          break;
        case 23:
          shift = 121;
          break;
        case 24:
          shift = 15;
          break;
        case 25:
          shift = 252;
          break;
        case 26:
          shift = 46;
          break;
        case 27:
          shift = 28;
          break;
        case 28:
          shift = 113;
          break;
        case 29:
          shift = 101;
          break;
        case 30:
          shift = 184;
          break;
        case 31:
          shift = 214;
          break;
        case 32:
          shift = 122;
          break;
        case 33:
          shift = 12;
          break;
        case 34:
          shift = 130;
          break;
        case 35:
          shift = 132;
          break;
        case 36:
          shift = 86;
          break;
        case 37:
          shift = 118;
          break;
        case 38:
          shift = 81;
          break;
        case 39:
          shift = 50;
          break;
        case 40:
          shift = 16;
          break;
        case 41:
          shift = 215;
          break;
        case 42:
          shift = 195;
          break;
        case 43:
          shift = 254;
          break;
        case 44:
          shift = 143;
          break;
        case 45:
          shift = 75;
          break;
        case 46:
          shift = 73;
          break;
        case 47:
          shift = 163;
          break;
        case 48:
          shift = 110;
          break;
        case 49:
          shift = 52;
          break;
        case 50:
          shift = 187;
          break;
        case 51:
          shift = 133;
          break;
        case 52:
          shift = 164;
          break;
        case 53:
          shift = 5;
          break;
        case 54:
          shift = 106;
          break;
        case 55:
          shift = 135;
          break;
        case 56:
          shift = 175;
          break;
        case 57:
          shift = 205;
          break;
        case 58:
          shift = 39;
          break;
        case 59:
          shift = 125;
          break;
        case 60:
          shift = 105;
          break;
        case 61:
          shift = 218;
          break;
        case 62:
          shift = 155;
          break;
        case 63:
          shift = 80;
          break;
        case 64:
          shift = 29;
          break;
        case 65:
          shift = 245;
          break;
        case 66:
          shift = 242;
          break;
        case 67:
          shift = 216;
          break;
        case 68:
          shift = 156;
          break;
        case 69:
          shift = 70;
          break;
        case 70:
          shift = 60;
          break;
        case 71:
          shift = 128;
          break;
        case 72:
          shift = 35;
          break;
        case 73:
          shift = 2;
          break;
        case 74:
          shift = 201;
          break;
        case 75:
          shift = 182;
          break;
        case 76:
          shift = 107;
          break;
        case 77:
          shift = 109;
          break;
        case 78:
          shift = 186;
          break;
        case 79:
          shift = 231;
          break;
        case 80:
          shift = 49;
          break;
        case 81:
          shift = 23;
          break;
        case 82:
          shift = 149;
          break;
        case 83:
          shift = 31;
          break;
        case 84:
          shift = 210;
          break;
        case 85:
          shift = 194;
          break;
        case 86:
          shift = 139;
          break;
        case 87:
          shift = 236;
          break;
        case 88:
          shift = 153;
          break;
        case 89:
          shift = 82;
          break;
        case 90:
          shift = 96;
          break;
        case 91:
          shift = 10;
          break;
        case 92:
          shift = 85;
          break;
        case 93:
          shift = 238;
          break;
        case 94:
          shift = 190;
          break;
        case 95:
          shift = 7;
          break;
        case 96:
          shift = 158;
          break;
        case 97:
          shift = 34;
          break;
        case 98:
          shift = 154;
          break;
        case 99:
          shift = 51;
          break;
        case 100:
          shift = 37;
          break;
        case 101:
          shift = 104;
          break;
        case 102:
          shift = 185;
          break;
        case 103:
          shift = 255;
          break;
        case 104:
          shift = 176;
          break;
        case 105:
          shift = 54;
          break;
        case 106:
          shift = 250;
          break;
        case 107:
          shift = 251;
          break;
        case 108:
          shift = 197;
          break;
        case 109:
          shift = 188;
          break;
        case 110:
          shift = 224;
          break;
        case 111:
          shift = 119;
          break;
        case 112:
          shift = 61;
          break;
        case 113:
          shift = 8;
          break;
        case 114:
          shift = 77;
          break;
        case 115:
          shift = 124;
          break;
        case 116:
          shift = 134;
          break;
        case 117:
          shift = 212;
          break;
        case 118:
          shift = 59;
          break;
        case 119:
          shift = 36;
          break;
        case 120:
          shift = 14;
          break;
        case 121:
          shift = 9;
          break;
        case 122:
          shift = 137;
          break;
        case 123:
          shift = 127;
          break;
        case 124:
          shift = 21;
          break;
        case 125:
          shift = 88;
          break;
        case 126:
          shift = 170;
          break;
        case 127:
          shift = 165;
          break;
        case 128:
          shift = 32;
          break;
        case 129:
          shift = 189;
          break;
        case 130:
          shift = 57;
          break;
        case 131:
          shift = 98;
          break;
        case 132:
          shift = 138;
          break;
        case 133:
          shift = 174;
          break;
        case 134:
          shift = 41;
          break;
        case 135:
          shift = 244;
          break;
        case 136:
          shift = 1;
          break;
        case 137:
          shift = 99;
          break;
        case 138:
          shift = 20;
          break;
        case 139:
          shift = 191;
          break;
        case 140:
          shift = 239;
          break;
        case 141:
          shift = 196;
          break;
        case 142:
          shift = 67;
          break;
        case 143:
          shift = 147;
          break;
        case 144:
          shift = 246;
          break;
        case 145:
          shift = 152;
          break;
        case 146:
          shift = 208;
          break;
        case 147:
          shift = 230;
          break;
        case 148:
          shift = 131;
          break;
        case 149:
          shift = 220;
          break;
        case 150:
          shift = 112;
          break;
        case 151:
          shift = 217;
          break;
        case 152:
          shift = 0;
          break;
        case 153:
          shift = 249;
          break;
        case 154:
          shift = 45;
          break;
        case 155:
          shift = 146;
          break;
        case 156:
          shift = 93;
          break;
        case 157:
          shift = 19;
          break;
        case 158:
          shift = 30;
          break;
        case 159:
          shift = 40;
          break;
        case 160:
          shift = 181;
          break;
        case 161:
          shift = 219;
          break;
        case 162:
          shift = 76;
          break;
        case 163:
          shift = 69;
          break;
        case 164:
          shift = 167;
          break;
        case 165:
          shift = 123;
          break;
        case 166:
          shift = 198;
          break;
        case 167:
          shift = 144;
          break;
        case 168:
          shift = 68;
          break;
        case 169:
          shift = 43;
          break;
        case 170:
          shift = 79;
          break;
        case 171:
          shift = 97;
          break;
        case 172:
          shift = 148;
          break;
        case 173:
          shift = 199;
          break;
        case 174:
          shift = 241;
          break;
        case 175:
          shift = 63;
          break;
        case 176:
          shift = 200;
          break;
        case 177:
          shift = 44;
          break;
        case 178:
          shift = 120;
          break;
        case 179:
          shift = 26;
          break;
        case 180:
          shift = 140;
          break;
        case 181:
          shift = 136;
          break;
        case 182:
          shift = 126;
          break;
        case 183:
          shift = 56;
          break;
        case 184:
          shift = 157;
          break;
        case 185:
          shift = 160;
          break;
        case 186:
          shift = 25;
          break;
        case 187:
          shift = 193;
          break;
        case 188:
          shift = 6;
          break;
        case 189:
          shift = 171;
          break;
        case 190:
          shift = 243;
          break;
        case 191:
          shift = 27;
          break;
        case 192:
          shift = 248;
          break;
        case 193:
          shift = 18;
          break;
        case 194:
          shift = 58;
          break;
        case 195:
          shift = 207;
          break;
        case 196:
          shift = 89;
          break;
        case 197:
          shift = 169;
          break;
        case 198:
          shift = 129;
          break;
        case 199:
          shift = 47;
          break;
        case 200:
          shift = 204;
          break;
        case 201:
          shift = 3;
          break;
        case 202:
          shift = 48;
          break;
        case 203:
          shift = 90;
          break;
        case 204:
          shift = 161;
          break;
        case 205:
          shift = 91;
          break;
        case 206:
          shift = 179;
          break;
        case 207:
          shift = 72;
          break;
        case 208:
          shift = 22;
          break;
        case 209:
          shift = 202;
          break;
        case 210:
          shift = 221;
          break;
        case 211:
          shift = 223;
          break;
        case 212:
          shift = 102;
          break;
        case 213:
          shift = 213;
          break;
        case 214:
          shift = 234;
          break;
        case 215:
          shift = 233;
          break;
        case 216:
          shift = 117;
          break;
        case 217:
          shift = 232;
          break;
        case 218:
          shift = 227;
          break;
        case 219:
          shift = 24;
          break;
        case 220:
          shift = 103;
          break;
        case 221:
          shift = 11;
          break;
        case 222:
          shift = 177;
          break;
        case 223:
          shift = 84;
          break;
        case 224:
          shift = 237;
          break;
        case 225:
          shift = 115;
          break;
        case 226:
          shift = 114;
          break;
        case 227:
          shift = 116;
          break;
        case 228:
          shift = 168;
          break;
        case 229:
          shift = 78;
          break;
        case 230:
          shift = 55;
          break;
        case 231:
          shift = 87;
          break;
        case 232:
          shift = 203;
          break;
        case 233:
          shift = 178;
          break;
        case 234:
          shift = 173;
          break;
        case 235:
          shift = 253;
          break;
        case 236:
          shift = 42;
          break;
        case 237:
          shift = 211;
          break;
        case 238:
          shift = 166;
          break;
        case 239:
          shift = 240;
          break;
        case 240:
          shift = 142;
          break;
        case 241:
          shift = 206;
          break;
        case 242:
          shift = 247;
          break;
        case 243:
          shift = 225;
          break;
        case 244:
          shift = 145;
          break;
        case 245:
          shift = 180;
          break;
        case 246:
          shift = 222;
          break;
        case 247:
          shift = 108;
          break;
        case 248:
          shift = 74;
          break;
        case 249:
          shift = 38;
          break;
        case 250:
          shift = 64;
          break;
        case 251:
          shift = 150;
          break;
        case 252:
          shift = 235;
          break;
        case 253:
          shift = 95;
          break;
        case 254:
          shift = 172;
          break;
        default:
          shift = 33;
          break;
      }
      int offset = shift;
      int mixed;
      // evenKey is the low byte of seed ^ key minus the offset, wrapped into 0-255. Example: low
      // byte 0x10 with offset 0x30 gives -32, corrected to 224.
      int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // oddKey is derived the same way from bits 8-15 of seed ^ key.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Characters at even positions use evenKey and odd ones use oddKey, and each key evolves
      // independently of the other.
      for (int i = 0; i < chars.length; i++) {
        int parity = i % 2;
        int position = i;
        char current = chars[position];
        if (parity == 0) {
          chars[position] = (char) (current ^ evenKey);
          // After each character, the key is rotated right by three within eight bits and XORed
          // with the freshly transformed character. Example: a key of 1 rotates to 32 before that
          // XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // The interned text is kept, so every later call for this slot returns the same String
      // instance.
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  /**
   * Throws the given Throwable as-is. The unchecked cast to T is erased, so checked exceptions
   * pass without wrapping or a throws clause. The declared RuntimeException return type lets
   * callers write throw rethrow(t) for flow analysis, and the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
