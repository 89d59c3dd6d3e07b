/*
 * Implements LicenseService for a remote session by pulling values from a ProxyContext through
 * methods resolved at run time. The constructor fetches two objects, builds a ClientSession3 from
 * them, and then reads a date, a boolean and an int flags value. It stores these in final fields
 * and ends by creating a RemoteFileStore whose path lies under the given lock directory. Every
 * resolved method and field is looked up in EncodedStringTable by a numeric id plus a key; several
 * methods take that key as an int, an int and a short, pack them into one 48-bit long, and XOR it
 * with constants to derive further keys. Text comes from a 14-entry table built by the static
 * initializer and deciphered lazily by decode. Failures pass to callers unchecked through
 * sneakyThrow, except in createNode, which returns null instead.
 */
package com.intellij.ide.remote.session;

import com.intellij.client.model.ModelNode;
import com.intellij.ide.remote.ClientSession3;
import com.intellij.ide.remote.LicenseService;
import com.intellij.ide.remote.Validator;
import com.intellij.ide.licensing.BuildInfo;
import com.intellij.ide.licensing.ContextHolder;
import com.intellij.ide.remote.licensing.DatedFailure;
import com.intellij.ide.licensing.ExcludedType;
import com.intellij.ide.licensing.FileOperations;
import com.intellij.ide.licensing.LicenseProvider;
import com.intellij.ide.remote.licensing.ParsedToken;
import com.intellij.ide.remote.licensing.RejectedFailure;
import com.intellij.ide.licensing.RemoteFileStore;
import com.intellij.ide.licensing.StringHolder;
import com.intellij.ide.licensing.TrialLicense;
import com.intellij.ide.licensing.ValidationFailure;
import com.jetbrains.codeWithMe.model.EncodedStringTable;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoteSessionInfo implements LicenseService {
  /**
   * The only boolean field of the class, set from the Boolean returned by a reflected call on the
   * source; unboxing a null result throws and aborts construction.
   */
  private final boolean enabled;
  /**
   * Created last in the constructor; its session and date arguments come from reflective field
   * reads made after session and createdAt were assigned.
   */
  private final FileOperations store;
  /**
   * Zero whenever FlowControl.marker() returned non-null at construction. Otherwise it holds the
   * reflected value, or the fallback result when that value was zero and the fallback succeeded.
   */
  private final int flags;
  /**
   * Produced by a static reflected call that receives the two objects fetched from the
   * ProxyContext; it is assigned before any reflective field read in the constructor.
   */
  private final ClientSession3 session;
  /**
   * Never null when marker() was null at construction, because a missing reported date is replaced
   * by the current time; otherwise it holds the reported date as is, including null.
   */
  private final Date createdAt;
  /**
   * The reported date formatted with Locale.US and a pattern from the string table, or an empty
   * string when no date was reported.
   */
  private final String formattedDate;

  /**
   * The reflective steps run in a fixed order because later calls take earlier results as
   * arguments: the two fetched objects feed the session call, and the session field is read back
   * for the private-key lookup. A null source or lockFile is rejected before any reflective call.
   */
  public RemoteSessionInfo(@NotNull ProxyContext source, @Nullable int encodedRawData1, @NotNull int encodedRawData2, short encodedRawData3, @Nullable String version, @NotNull File lockFile) {
    try {
      // Packs the three parameters into one 48-bit key: the int fills bits 32 and up, the low 16
      // bits of encodedRawData2 fill bits 16 to 31, and the low 16 bits of the short fill bits 0
      // to 15. For example 1, 2 and 3 give 0x100020003; a short of -1 contributes only 0xFFFF
      // because the shifts drop its sign extension.
      long startingKey = (long) encodedRawData1 << 32 | (long) encodedRawData2 << 48 >>> 32 | (long) encodedRawData3 << 48 >>> 48;
      long key = startingKey ^ 0x487be23e26f4L;
      // Splitting reverses the packing: >>> 32 yields the upper int, << 32 >>> 48 isolates bits 16
      // to 31, and << 48 >>> 48 isolates the low 16 bits, so a derived key can travel in the same
      // int, int, short shape. For key 0x100020003 the parts are 1, 2 and 3.
      int keyHigh = (int) (key >>> 32);
      int keyMid = (int) (key << 32 >>> 48);
      int keyLow = (int) (key << 48 >>> 48);
      // Each derived key is the packed key XORed with its own constant, so every lookup below
      // receives a different key computed from the same three inputs.
      long key0 = startingKey ^ 0x1cfce0483863L;
      long key1 = startingKey ^ 0x335106e9e6cL;
      long key2 = startingKey ^ 0x10ad2c16ac19L;
      int key2High = (int) (key2 >>> 32);
      int key2Mid = (int) (key2 << 32 >>> 48);
      int key2Low = (int) (key2 << 48 >>> 48);
      long key3 = startingKey ^ 0x4979abad3571L;
      long key4 = startingKey ^ 0x7ecf1b0ebb1fL;
      long key5 = startingKey ^ 0x2120a83890aaL;
      long key6 = startingKey ^ 0x19256d3601b4L;
      long key7 = startingKey ^ 0x3ca4dace9611L;
      int key7High = (int) (key7 >>> 32);
      int key7Mid = (int) (key7 << 32 >>> 48);
      int key7Low = (int) (key7 << 48 >>> 48);
      // Read once; whether it is null selects the branches for the date default, the flags
      // fallback and the final flags value below.
      String flag = FlowControl.marker();

      // throwError always throws, so construction stops here. Codes 0 and 1 both produce an
      // IllegalArgumentException but fill the message with different text.
      if (source == null) {
        throwError(0);
      }
      if (lockFile == null) {
        throwError(1);
      }

      // packArgs receives the split parts of the derived key, and the method resolved from its id
      // and startingKey is invoked on source.
      Object[] scopeArgs = EncodedStringTable.packArgs(keyHigh, keyMid, (short) keyLow);
      Method scopeMethod = EncodedStringTable.resolveMethod(573505232349423267L, startingKey);
      Object sessionScope;
      try {
        sessionScope = scopeMethod.invoke(source, scopeArgs);
      }
      catch (InvocationTargetException e) {
        // Unwrapping InvocationTargetException lets the exception thrown by the reflected method
        // itself reach the outer catch and the caller, instead of the reflection wrapper.
        throw e.getTargetException();
      }

      Object[] managerArgs = EncodedStringTable.packArgs(key0);
      Method managerMethod = EncodedStringTable.resolveMethod(426837705587735697L, startingKey);
      Object loggerManager;
      try {
        loggerManager = managerMethod.invoke(source, managerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The session call takes both objects fetched above, so those two calls must succeed first;
      // any failure there stops construction before session is set.
      Object[] sessionArgs = EncodedStringTable.packArgs(key1, sessionScope, loggerManager);
      Method sessionMethod = EncodedStringTable.resolveMethod(337225887190011055L, startingKey);
      ClientSession3 createdSession;
      try {
        // Invoked with a null receiver, so the resolved method must be static. A result of another
        // type fails the cast with ClassCastException, which the outer catch passes on.
        createdSession = (ClientSession3) sessionMethod.invoke(null, sessionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      session = createdSession;

      // Like the first lookup, this one passes its derived key split into int, int and short,
      // while the other lookups pass a whole long key.
      Object[] dateArgs = EncodedStringTable.packArgs(key2High, key2Mid, (short) key2Low);
      Method dateMethod = EncodedStringTable.resolveMethod(426884523576623041L, startingKey);
      Date reportedDate;
      try {
        reportedDate = (Date) dateMethod.invoke(source, dateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Date createdDate = reportedDate;
      // When marker() is null, a null reported date becomes the current time. When it is non-null,
      // createdAt keeps the reported value even if that is null.
      if (flag == null) {
        createdDate = createdDate != null ? reportedDate : new Date();
      }
      this.createdAt = createdDate;
      // Formats reportedDate, not createdDate, so a substituted current time never appears here
      // and the field stays empty in that case.
      this.formattedDate = reportedDate != null
                           ? new SimpleDateFormat(decode(-1113439650 + -(char) -4436, -1113570720 - -(char) -12568, (int) startingKey), Locale.US).format(reportedDate)
                           : "";

      Object[] enabledArgs = EncodedStringTable.packArgs(key3);
      Method enabledMethod = EncodedStringTable.resolveMethod(573000298058726080L, startingKey);
      boolean enabledValue;
      try {
        // Unboxing throws NullPointerException if the reflected method returns null, which aborts
        // construction through the outer catch.
        enabledValue = (Boolean) enabledMethod.invoke(source, enabledArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.enabled = enabledValue;

      Object[] flagsArgs = EncodedStringTable.packArgs(key4);
      Method flagsMethod = EncodedStringTable.resolveMethod(426996375127026004L, startingKey);
      int updatedFlags;
      try {
        updatedFlags = (Integer) flagsMethod.invoke(source, flagsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Runs only when marker() is null and the reported flags are zero. It passes a reflectively
      // read field of this instance to a static method, and any failure inside, including a null
      // result on unboxing, leaves updatedFlags at zero.
      if (flag == null && updatedFlags == 0) {
        // a failed lookup keeps the reported value
        try {
          // Fields read reflectively during construction see only what has been assigned above; a
          // final field not yet assigned still reads as null or zero.
          Object[] fallbackArgs = EncodedStringTable.packArgs(key5, EncodedStringTable.resolveField(427629686568100859L, startingKey).get(this));
          Method fallbackMethod = EncodedStringTable.resolveMethod(567939610956006915L, startingKey);
          try {
            updatedFlags = (Integer) fallbackMethod.invoke(null, fallbackArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        catch (Throwable ignored) {
        }
      }
      // A non-null marker forces flags to zero, discarding both the reported and the fallback
      // value.
      this.flags = flag == null ? updatedFlags : 0;

      // The private-key method is invoked on an object read from a field of this instance, not on
      // source.
      Object sessionValue = EncodedStringTable.resolveField(427213156554781797L, startingKey).get(this);
      Object[] privateKeyArgs = EncodedStringTable.packArgs(key6);
      Method privateKeyMethod = EncodedStringTable.resolveMethod(546605963709300400L, startingKey);
      String privateKey;
      try {
        privateKey = (String) privateKeyMethod.invoke(sessionValue, privateKeyArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // The store path is the lockFile directory joined with a table prefix, the returned string
      // and a table suffix. A null privateKey is concatenated as the text null rather than
      // failing.
      String absolutePath = new File(lockFile,
                                     decode(-1113439650 + -(char) -4437, 1113570720 - (char) -3789, (int) startingKey) + privateKey
                                     + decode(-1113439650 + -(char) -4434, 1113570720 - (char) -7111, (int) startingKey)).getAbsolutePath();
      // The same Date field is read twice and the same absolute path is passed twice, so both date
      // arguments and both path arguments of RemoteFileStore start equal. key7 is passed split as
      // int, int and short.
      this.store = new RemoteFileStore(key7High, key7Mid, (ClientSession3) EncodedStringTable.resolveField(427213156554781797L, startingKey).get(this),
                                       (Date) EncodedStringTable.resolveField(427629686568100859L, startingKey).get(this),
                                       (Date) EncodedStringTable.resolveField(427629686568100859L, startingKey).get(this),
                                       version, absolutePath, absolutePath, (short) key7Low);
    }
    catch (Throwable thrown) {
      // Every failure, checked or not, leaves the constructor unchanged and undeclared through
      // sneakyThrow.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The argument is used directly as the lookup key. getBoolean succeeds only on a boolean field,
   * and any lookup or access failure is rethrown unchecked.
   */
  @Override
  public boolean isLocked(long metadataLoadingStatus) {
    try {
      return EncodedStringTable.resolveField(5542947547239532754L, metadataLoadingStatus).getBoolean(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public ModelNode createNode(int encodedRawData1, int encodedRawData2, String localPort, short encodedRawData3) {
    // Uses the same 48-bit packing as the constructor. url and locked are keys derived from it,
    // and locked reaches TrialLicense as a whole long, not split.
    long key = (long) encodedRawData1 << 32 | (long) encodedRawData2 << 48 >>> 32 | (long) encodedRawData3 << 48 >>> 48;
    long url = key ^ 0x748f1ead47daL;
    long locked = key ^ 0x300c2a659f85L;

    try {
      // The URL method is invoked on an object read from a field of this instance and receives the
      // url key.
      Object sessionValue = EncodedStringTable.resolveField(4864918597015269899L, key).get(this);
      Object[] urlArgs = EncodedStringTable.packArgs(url);
      Method urlMethod = EncodedStringTable.resolveMethod(4754537387287902430L, key);
      String resolvedUrl;
      try {
        resolvedUrl = (String) urlMethod.invoke(sessionValue, urlArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Both Date arguments come from the same field read twice, so they start equal; localPort is
      // passed through untouched.
      return new TrialLicense(localPort, resolvedUrl, locked, (Date) EncodedStringTable.resolveField(4864260629845173653L, key).get(this),
                              (Date) EncodedStringTable.resolveField(4864260629845173653L, key).get(this));
    }
    catch (Throwable e) {
      return null;
    }
  }

  @Override
  public BuildInfo createInfo(String originalTaskId, long clientProjectRef, String serverProjectRef, long updateCache, String instanceId, int updateRules, String inputTaskText, String extraText, String detailText) {
    long revision = updateCache ^ 0x2e26376f5329L;
    // If revision were 0x500060007, the parts would be 5, 6 and 7. The middle part always stays
    // within 0 to 65535, while a low part above 0x7FFF wraps negative in the short cast.
    return new BuildInfo(originalTaskId, (int) (revision >>> 32), clientProjectRef, serverProjectRef, (int) (revision << 32 >>> 48), instanceId, (short) (int) (revision << 48 >>> 48), updateRules, inputTaskText, extraText, detailText);
  }

  @Override
  public Validator newFilter() {
    return target -> {
      try {
        // The starting key is fixed rather than taken from parameters, and every key below is
        // XORed from it.
        long key = 96731239726040L;
        long checkKey = key ^ 0x1415ace66546L;
        long conditionKey = key ^ 0x51e4c3316e9eL;
        long nameKey = key ^ 0x53082fb9bc7dL;
        long matchKey = key ^ 0x5dae9cbb0d17L;
        long dateKey = key ^ 0x1c6a5b7a5a9dL;
        long failureKey = key ^ 0x7b484a0ea553L;
        long validKey = key ^ 0x5da8f5558b2bL;
        long tokenKey = key ^ 0x4e95581157eaL;
        int tokenKeyHigh = (int) (tokenKey >>> 32);
        int tokenKeyMid = (int) (tokenKey << 32 >>> 48);
        int tokenKeyLow = (int) (tokenKey << 48 >>> 48);
        long parseKey = key ^ 0x474d4bc5a5L;
        long sessionKey = key ^ 0x367267d269f1L;
        long hashKey = key ^ 0x285cf4ce9f82L;
        String flag = FlowControl.marker();

        // A non-null marker skips every check. The result is then just whether target is an
        // ExcludedType, and nothing is thrown.
        if (flag != null) {
          return target instanceof ExcludedType;
        }

        // For an ExcludedType, a false check result accepts it with true, while a true result
        // throws RejectedFailure, so this branch never returns false.
        if (target instanceof ExcludedType) {
          Object[] checkArgs = EncodedStringTable.packArgs(checkKey);
          Method checkMethod = EncodedStringTable.resolveMethod(-4997626444890202376L, key);
          boolean passed;
          try {
            // Unboxing a null check result throws NullPointerException, which the outer catch
            // passes on unchanged.
            passed = (Boolean) checkMethod.invoke(target, checkArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!passed) {
            return true;
          }
          throw new RejectedFailure();
        }

        // The provider branch either returns true or throws. A name mismatch gives
        // ValidationFailure and a context match gives RejectedFailure; otherwise it throws a
        // DatedFailure carrying the provider's date.
        if (target instanceof LicenseProvider) {
          LicenseProvider provider = (LicenseProvider) target;

          Object[] conditionArgs = EncodedStringTable.packArgs(conditionKey);
          Method conditionMethod = EncodedStringTable.resolveMethod(-5005984514165161442L, key);
          Object conditions;
          try {
            conditions = conditionMethod.invoke(provider, conditionArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The name is taken from an object read from a field of this instance, then wrapped in a
          // StringHolder before matching against the provider's conditions.
          Object sessionValue = EncodedStringTable.resolveField(-5177857302725817940L, key).get(this);
          Object[] nameArgs = EncodedStringTable.packArgs(nameKey);
          Method nameMethod = EncodedStringTable.resolveMethod(-5017954366165941383L, key);
          String name;
          try {
            name = (String) nameMethod.invoke(sessionValue, nameArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] matchArgs = EncodedStringTable.packArgs(matchKey, new StringHolder(name));
          Method matchMethod = EncodedStringTable.resolveMethod(-5005792005873519310L, key);
          Object matched;
          try {
            matched = matchMethod.invoke(conditions, matchArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Boolean.TRUE.equals treats a null or non-Boolean result as no match, so this throws
          // ValidationFailure rather than failing on unboxing.
          if (!Boolean.TRUE.equals(matched)) {
            throw new ValidationFailure(decode(-13762350 - -(char) -4698, 13762350 - (char) -7617, (int) key));
          }

          // The same check method as in the ExcludedType branch runs only after the name has
          // matched; false here accepts the provider.
          Object[] checkArgs = EncodedStringTable.packArgs(checkKey);
          Method checkMethod = EncodedStringTable.resolveMethod(-4997626444890202376L, key);
          boolean passed;
          try {
            passed = (Boolean) checkMethod.invoke(target, checkArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!passed) {
            return true;
          }

          // The conditions are fetched again instead of reusing the earlier object, so the
          // reflected method is called twice for a provider that gets this far.
          Object[] contextConditionArgs = EncodedStringTable.packArgs(conditionKey);
          Method contextConditionMethod = EncodedStringTable.resolveMethod(-5005984514165161442L, key);
          Object contextConditions;
          try {
            contextConditions = contextConditionMethod.invoke(provider, contextConditionArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] contextArgs = EncodedStringTable.packArgs(matchKey, new ContextHolder());
          Method contextMethod = EncodedStringTable.resolveMethod(-5005792005873519310L, key);
          Object contextMatched;
          try {
            contextMatched = contextMethod.invoke(contextConditions, contextArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Here a match is the failing case, the opposite of the name test above; a null result
          // counts as no match and falls through.
          if (Boolean.TRUE.equals(contextMatched)) {
            throw new RejectedFailure();
          }

          Object[] dateArgs = EncodedStringTable.packArgs(dateKey);
          Method dateMethod = EncodedStringTable.resolveMethod(-5005872509306194729L, key);
          Date date;
          try {
            date = (Date) dateMethod.invoke(target, dateArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Reaching this point always throws. The date may be null, and failureKey is passed on
          // unsplit.
          throw new DatedFailure(failureKey, date);
        }

        // Targets of any other type are turned away with false rather than an exception.
        if (!(target instanceof BuildInfo)) {
          return false;
        }
        // The BuildInfo branch never returns true. It returns false for an invalid info or a
        // matching token, and throws ValidationFailure when the token is null or differs.
        BuildInfo info = (BuildInfo) target;

        Object[] validArgs = EncodedStringTable.packArgs(validKey);
        Method validMethod = EncodedStringTable.resolveMethod(-5037277521281828242L, key);
        boolean valid;
        try {
          valid = (Boolean) validMethod.invoke(info, validArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!valid) {
          return false;
        }

        Object[] rawTokenArgs = EncodedStringTable.packArgs(tokenKeyHigh, tokenKeyMid, (short) tokenKeyLow);
        Method rawTokenMethod = EncodedStringTable.resolveMethod(-5044732333661696121L, key);
        String rawToken;
        try {
          rawToken = (String) rawTokenMethod.invoke(info, rawTokenArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The raw token string is wrapped in ParsedToken, and the token is read from that wrapper
        // by a reflected method. A null token skips the comparison and goes straight to the
        // exception.
        ParsedToken parsed = new ParsedToken(rawToken);
        Object[] tokenArgs = EncodedStringTable.packArgs(parseKey);
        Method tokenMethod = EncodedStringTable.resolveMethod(-5155321541395213747L, key);
        String token;
        try {
          token = (String) tokenMethod.invoke(parsed, tokenArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }

        if (token != null) {
          // Here the session object comes from a reflected method invoked on this, while the
          // provider branch reads it from a field; both then use the same name method.
          Object[] sessionArgs = EncodedStringTable.packArgs(sessionKey);
          Method sessionMethod = EncodedStringTable.resolveMethod(-5177629695271384185L, key);
          Object sessionObject;
          try {
            sessionObject = sessionMethod.invoke(this, sessionArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] nameArgs = EncodedStringTable.packArgs(nameKey);
          Method nameMethod = EncodedStringTable.resolveMethod(-5017954366165941383L, key);
          Object name;
          try {
            name = nameMethod.invoke(sessionObject, nameArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The expected value is computed by a static method from the name and hashKey;
          // token.equals returns false for a null expected value.
          Object[] expectedArgs = EncodedStringTable.packArgs(name, hashKey);
          Method expectedMethod = EncodedStringTable.resolveMethod(-5072817758888750222L, key);
          String expected;
          try {
            expected = (String) expectedMethod.invoke(null, expectedArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (token.equals(expected)) {
            return false;
          }
        }
        throw new ValidationFailure(decode(-13762350 - -(char) -4691, -13762350 - -(char) -27776, (int) key));
      }
      catch (Throwable thrown) {
        // All failures, including the RejectedFailure, DatedFailure and ValidationFailure thrown
        // above, leave the lambda unchanged through sneakyThrow.
        throw sneakyThrow(thrown);
      }
    };
  }

  @Override
  public FileOperations getStore(int input, int postId, short comment) {
    try {
      return (FileOperations) EncodedStringTable.resolveField(-4888686675631122549L, (long) input << 32 | (long) postId << 48 >>> 32 | (long) comment << 48 >>> 48)
        .get(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int getFlags(long key) {
    try {
      return EncodedStringTable.resolveField(2025006495489808052L, key).getInt(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public ClientSession3 getSession(long key) {
    try {
      ClientSession3 value = (ClientSession3) EncodedStringTable.resolveField(-3326550142939570083L, key).get(this);
      if (key >= 0L && value == null) {
        // reports the missing value
        Object[] errorArgs = EncodedStringTable.packArgs(2);
        Method errorMethod = EncodedStringTable.resolveMethod(-3326138871084701955L, key);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return value;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public Date getCreatedAt(int year, int month, short maxDay) {
    try {
      long key = (long) year << 32 | (long) month << 48 >>> 32 | (long) maxDay << 48 >>> 48;
      Date value = (Date) EncodedStringTable.resolveField(5552456712962108186L, key).get(this);
      if (value == null) {
        // reports the missing value
        Object[] errorArgs = EncodedStringTable.packArgs(3);
        Method errorMethod = EncodedStringTable.resolveMethod(5552416173920238116L, key);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return value;
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Always throws. Codes 2 and 3 give an IllegalStateException and any other code an
   * IllegalArgumentException, each with a message built by String.format from a table pattern and
   * an argument array.
   */
  private static void throwError(int flags) {
    long key = 47179281216187L;
    String flag = FlowControl.marker();

    // Codes 2 and 3 share one format pattern; every other code uses the other one.
    String errorFormat = flags == 2 || flags == 3
                         ? decode(-934529100 - -12138, 934529100 - 17856, (int) key)
                         : decode(-934529100 - -12137, 934529100 + 3043, (int) key);

    // With a null marker, codes 2 and 3 get two format arguments and every other code gets three;
    // the third slot is filled below only for codes other than 2 and 3.
    int variationCount = flag != null
                         ? flags
                         : flags == 2 || flags == 3 ? 2 : 3;

    Object[] variation = new Object[variationCount];

    // Slot 0 depends on the code: 1 has its own text, 2 and 3 share one, and 0 or any other value
    // takes the default text.
    if (flag == null) {
      switch (flags) {
        case 1:
          variation[0] = decode(-934529100 - -12124, -934529100 - -13410, (int) key);
          break;
        case 2:
        case 3:
          variation[0] = decode(-934529100 - -12125, -934529100 - 13889, (int) key);
          break;
        default:
          variation[0] = decode(-934529100 - -12139, -934529100 - 5652, (int) key);
          break;
      }
    }

    // Slot 1 differs for codes 2 and 3, and every other code takes the default. For example, code
    // 1 with a null marker ends with three filled slots and an IllegalArgumentException, while
    // code 2 ends with two slots and an IllegalStateException.
    switch (flags) {
      case 2:
        variation[1] = decode(-934529100 - -12127, 934529100 - 3306, (int) key);
        break;
      case 3:
        variation[1] = decode(-934529100 - -12128, -934529100 - 6937, (int) key);
        break;
      default:
        variation[1] = decode(-934529100 - -12126, -934529100 - -15807, (int) key);
        break;
    }
    if (flag != null) {
      variation[1] = decode(-934529100 - -12128, -934529100 - 6937, (int) key);
    }

    if (flags != 2 && flags != 3) {
      variation[2] = decode(-934529100 - -12129, 934529100 - 17570, (int) key);
    }

    RuntimeException exception;
    // String.format ignores surplus arguments, so a pattern with fewer placeholders than slots
    // still formats without error.
    String message = String.format(errorFormat, variation);

    if (flags == 2 || flags == 3) {
      exception = new IllegalStateException(message);
    } else {
      exception = new IllegalArgumentException(message);
    }

    throw exception;
  }

  /**
   * Encoded entries produced once by the static initializer; decode reads them by index.
   */
  private static final String[] strings;
  /**
   * Same length as strings. Each slot holds the deciphered text once decode has first been asked
   * for that index.
   */
  private static final String[] stringCache;

  static {
    // Fills exactly 14 entries from two blocks, one per chunk. More chunks would overflow the
    // array and fewer would leave null entries.
    String[] decoded = new String[14];
    int counter = 0;
    String string = "";
    int size = string.length();
    char Char = '\b';
    // i starts at -1 because the loop pre-increments it. The first chunk's length is not read from
    // the string but given here as the initial Char, so that chunk starts at position 0.
    int i = -1;
    int prevChar = 84;
    boolean secondPass = false;

    // each chunk is prefixed by its length; the table holds two encoded blocks
    while (true) {
      i++;
      char[] chars = string.substring(i, i + Char).toCharArray();
      int k = 0;
      do {
        int mask;
        // The XOR mask cycles through seven values by position within the chunk, each combined
        // with the block's seed in prevChar; the seed differs between the two blocks.
        switch (k % 7) {
          case 0:
            mask = 78;
            break;
          case 1:
            mask = 78;
            break;
          case 2:
            mask = 32;
            break;
          case 3:
            mask = 113;
            break;
          case 4:
            mask = 96;
            break;
          case 5:
            mask = 96;
            break;
          default:
            mask = 42;
            break;
        }
        chars[k] = (char) (chars[k] ^ (prevChar ^ mask));
        k++;
      } while (k < chars.length);

      // Interned so that equal entries share one String instance.
      decoded[counter++] = new String(chars).intern();

      // i now points at the next chunk's length character. When it runs past the block, the loop
      // either ends after the second block or restarts on the second block with its own first
      // length and seed.
      if ((i += Char) < size) {
        Char = string.charAt(i);
        continue;
      }
      if (secondPass) {
        break;
      }

      string = "";
      size = string.length();
      Char = '\u0015';
      i = -1;
      prevChar = 96;
      secondPass = true;
    }

    strings = decoded;
    // Starts all null; decode fills it lazily.
    stringCache = new String[14];
  }

  // decodes and caches one entry of the string table
  private static String decode(int mappedSize, int modeCount, int staticKey) {
    // The index is mappedSize XOR staticKey XOR a fixed constant, kept to 16 bits; a result of
    // 0x10005, for instance, is masked to 5. Values outside 0 to 13 throw
    // ArrayIndexOutOfBoundsException, so each caller must pass a matching pair.
    int i = (mappedSize ^ staticKey ^ 0x55a3) & 0xffff;
    // Only the first call for an index deciphers. Later calls return the cached string whatever
    // modeCount they pass, so one index must always come with the same key.
    if (stringCache[i] == null) {
      char[] chars = strings[i].toCharArray();
      int constant;
      // The substitution value is chosen by the low byte of the still-encoded first character
      // through the table below; 255 is covered by the default case.
      switch (chars[0] & 0xff) {
        case 0:
          constant = 133;
          break;
        case 1:
          constant = 242;
          break;
        case 2:
          constant = 103;
          break;
        case 3:
          constant = 48;
          break;
        case 4:
          constant = 67;
          break;
        case 5:
          constant = 189;
          break;
        case 6:
          constant = 72;
          break;
        case 7:
          constant = 135;
          break;
        case 8:
          constant = 119;
          break;
        case 9:
          constant = 254;
          break;
        case 10:
          constant = 98;
          break;
        case 11:
          constant = 177;
          break;
        case 12:
          constant = 106;
          break;
        case 13:
          constant = 112;
          break;
        case 14:
          constant = 108;
          break;
        case 15:
          constant = 181;
          break;
        case 16:
          constant = 27;
          break;
        case 17:
          constant = 69;
          break;
        case 18:
          constant = 138;
          break;
        case 19:
          constant = 25;
          break;
        case 20:
          constant = 58;
          break;
        case 21:
          constant = 142;
          break;
        case 22:
          constant = 232;
          break;
        case 23:
          constant = 88;
          break;
        case 24:
          constant = 134;
          break;
        case 25:
          constant = 237;
          break;
        case 26:
          constant = 179;
          break;
        case 27:
          constant = 43;
          break;
        case 28:
          constant = 184;
          break;
        case 29:
          constant = 26;
          break;
        case 30:
          constant = 148;
          break;
        case 31:
          constant = 154;
          break;
        case 32:
          constant = 18;
          break;
        case 33:
          constant = 52;
          break;
        case 34:
          constant = 174;
          break;
        case 35:
          constant = 165;
          break;
        case 36:
          constant = 216;
          break;
        case 37:
          constant = 82;
          break;
        case 38:
          constant = 68;
          break;
        case 39:
          constant = 13;
          break;
        case 40:
          constant = 97;
          break;
        case 41:
          constant = 173;
          break;
        case 42:
          constant = 114;
          break;
        case 43:
          constant = 36;
          break;
        case 44:
          constant = 11;
          break;
        case 45:
          constant = 215;
          break;
        case 46:
          constant = 15;
          break;
        case 47:
          constant = 29;
          break;
        case 48:
          constant = 85;
          break;
        case 49:
          constant = 115;
          break;
        case 50:
          constant = 176;
          break;
        case 51:
          constant = 41;
          break;
        case 52:
          constant = 2;
          break;
        case 53:
          constant = 160;
          break;
        case 54:
          constant = 120;
          break;
        case 55:
          constant = 39;
          break;
        case 56:
          constant = 224;
          break;
        case 57:
          constant = 73;
          break;
        case 58:
          constant = 42;
          break;
        case 59:
          constant = 235;
          break;
        case 60:
          constant = 249;
          break;
        case 61:
          constant = 21;
          break;
        case 62:
          constant = 123;
          break;
        case 63:
          constant = 141;
          break;
        case 64:
          constant = 117;
          break;
        case 65:
          constant = 203;
          break;
        case 66:
          constant = 223;
          break;
        case 67:
          constant = 231;
          break;
        case 68:
          constant = 145;
          break;
        case 69:
          constant = 74;
          break;
        case 70:
          constant = 192;
          break;
        case 71:
          constant = 5;
          break;
        case 72:
          constant = 171;
          break;
        case 73:
          constant = 34;
          break;
        case 74:
          constant = 188;
          break;
        case 75:
          constant = 57;
          break;
        case 76:
          constant = 28;
          break;
        case 77:
          constant = 40;
          break;
        case 78:
          constant = 54;
          break;
        case 79:
          constant = 30;
          break;
        case 80:
          constant = 236;
          break;
        case 81:
          constant = 202;
          break;
        case 82:
          constant = 84;
          break;
        case 83:
          constant = 136;
          break;
        case 84:
          constant = 163;
          break;
        case 85:
          constant = 246;
          break;
        case 86:
          constant = 55;
          break;
        case 87:
          constant = 0;
          break;
        case 88:
          constant = 79;
          break;
        case 89:
          constant = 152;
          break;
        case 90:
          constant = 218;
          break;
        case 91:
          constant = 217;
          break;
        case 92:
          constant = 170;
          break;
        case 93:
          constant = 110;
          break;
        case 94:
          constant = 33;
          break;
        case 95:
          constant = 234;
          break;
        case 96:
          constant = 243;
          break;
        case 97:
          constant = 233;
          break;
        case 98:
          constant = 199;
          break;
        case 99:
          constant = 211;
          break;
        case 100:
          constant = 16;
          break;
        case 101:
          constant = 1;
          break;
        case 102:
          constant = 118;
          break;
        case 103:
          constant = 155;
          break;
        case 104:
          constant = 226;
          break;
        case 105:
          constant = 131;
          break;
        case 106:
          constant = 9;
          break;
        case 107:
          constant = 59;
          break;
        case 108:
          constant = 113;
          break;
        case 109:
          constant = 7;
          break;
        case 110:
          constant = 166;
          break;
        case 111:
          constant = 162;
          break;
        case 112:
          constant = 132;
          break;
        case 113:
          constant = 10;
          break;
        case 114:
          constant = 172;
          break;
        case 115:
          constant = 244;
          break;
        case 116:
          constant = 95;
          break;
        case 117:
          constant = 240;
          break;
        case 118:
          constant = 238;
          break;
        case 119:
          constant = 169;
          break;
        case 120:
          constant = 191;
          break;
        case 121:
          constant = 6;
          break;
        case 122:
          constant = 14;
          break;
        case 123:
          constant = 210;
          break;
        case 124:
          constant = 150;
          break;
        case 125:
          constant = 198;
          break;
        case 126:
          constant = 129;
          break;
        case 127:
          constant = 187;
          break;
        case 128:
          constant = 239;
          break;
        case 129:
          constant = 80;
          break;
        case 130:
          constant = 71;
          break;
        case 131:
          constant = 147;
          break;
        case 132:
          constant = 185;
          break;
        case 133:
          constant = 70;
          break;
        case 134:
          constant = 87;
          break;
        case 135:
          constant = 209;
          break;
        case 136:
          constant = 96;
          break;
        case 137:
          constant = 62;
          break;
        case 138:
          constant = 49;
          break;
        case 139:
          constant = 164;
          break;
        case 140:
          constant = 193;
          break;
        case 141:
          constant = 76;
          break;
        case 142:
          constant = 125;
          break;
        case 143:
          constant = 111;
          break;
        case 144:
          constant = 64;
          break;
        case 145:
          constant = 128;
          break;
        case 146:
          constant = 50;
          break;
        case 147:
          constant = 161;
          break;
        case 148:
          constant = 66;
          break;
        case 149:
          constant = 37;
          break;
        case 150:
          constant = 143;
          break;
        case 151:
          constant = 253;
          break;
        case 152:
          constant = 159;
          break;
        case 153:
          constant = 214;
          break;
        case 154:
          constant = 255;
          break;
        case 155:
          constant = 94;
          break;
        case 156:
          constant = 204;
          break;
        case 157:
          constant = 124;
          break;
        case 158:
          constant = 93;
          break;
        case 159:
          constant = 196;
          break;
        case 160:
          constant = 56;
          break;
        case 161:
          constant = 140;
          break;
        case 162:
          constant = 219;
          break;
        case 163:
          constant = 99;
          break;
        case 164:
          constant = 241;
          break;
        case 165:
          constant = 24;
          break;
        case 166:
          constant = 139;
          break;
        case 167:
          constant = 31;
          break;
        case 168:
          constant = 77;
          break;
        case 169:
          constant = 222;
          break;
        case 170:
          constant = 186;
          break;
        case 171:
          constant = 17;
          break;
        case 172:
          constant = 146;
          break;
        case 173:
          constant = 252;
          break;
        case 174:
          constant = 178;
          break;
        case 175:
          constant = 167;
          break;
        case 176:
          constant = 245;
          break;
        case 177:
          constant = 63;
          break;
        case 178:
          constant = 225;
          break;
        case 179:
          constant = 205;
          break;
        case 180:
          constant = 51;
          break;
        case 181:
          constant = 4;
          break;
        case 182:
          constant = 200;
          break;
        case 183:
          constant = 213;
          break;
        case 184:
          constant = 126;
          break;
        case 185:
          constant = 8;
          break;
        case 186:
          constant = 61;
          break;
        case 187:
          constant = 83;
          break;
        case 188:
          constant = 182;
          break;
        case 189:
          constant = 86;
          break;
        case 190:
          constant = 109;
          break;
        case 191:
          constant = 130;
          break;
        case 192:
          constant = 247;
          break;
        case 193:
          constant = 104;
          break;
        case 194:
          constant = 228;
          break;
        case 195:
          constant = 92;
          break;
        case 196:
          constant = 122;
          break;
        case 197:
          constant = 60;
          break;
        case 198:
          constant = 19;
          break;
        case 199:
          constant = 201;
          break;
        case 200:
          constant = 220;
          break;
        case 201:
          constant = 190;
          break;
        case 202:
          constant = 157;
          break;
        case 203:
          constant = 116;
          break;
        case 204:
          constant = 91;
          break;
        case 205:
          constant = 47;
          break;
        case 206:
          constant = 156;
          break;
        case 207:
          constant = 101;
          break;
        case 208:
          constant = 22;
          break;
        case 209:
          constant = 168;
          break;
        case 210:
          constant = 250;
          break;
        case 211:
          constant = 221;
          break;
        case 212:
          constant = 208;
          break;
        case 213:
          constant = 3;
          break;
        case 214:
          constant = 197;
          break;
        case 215:
          constant = 230;
          break;
        case 216:
          constant = 81;
          break;
        case 217:
          constant = 206;
          break;
        case 218:
          constant = 151;
          break;
        case 219:
          constant = 32;
          break;
        case 220:
          constant = 65;
          break;
        case 221:
          constant = 194;
          break;
        case 222:
          constant = 89;
          break;
        case 223:
          constant = 44;
          break;
        case 224:
          constant = 75;
          break;
        case 225:
          constant = 207;
          break;
        case 226:
          constant = 46;
          break;
        case 227:
          constant = 251;
          break;
        case 228:
          constant = 100;
          break;
        case 229:
          constant = 183;
          break;
        case 230:
          constant = 20;
          break;
        case 231:
          constant = 23;
          break;
        case 232:
          constant = 90;
          break;
        case 233:
          constant = 121;
          break;
        case 234:
          constant = 102;
          break;
        case 235:
          constant = 45;
          break;
        case 236:
          constant = 35;
          break;
        case 237:
          constant = 248;
          break;
        case 238:
          constant = 149;
          break;
        case 239:
          constant = 227;
          break;
        case 240:
          constant = 153;
          break;
        case 241:
          constant = 107;
          break;
        case 242:
          constant = 212;
          break;
        case 243:
          constant = 53;
          break;
        case 244:
          constant = 127;
          break;
        case 245:
          constant = 137;
          break;
        case 246:
          constant = 195;
          break;
        case 247:
          constant = 229;
          break;
        case 248:
          constant = 12;
          break;
        case 249:
          constant = 180;
          break;
        case 250:
          constant = 158;
          break;
        case 251:
          constant = 175;
          break;
        case 252:
          constant = 105;
          break;
        case 253:
          constant = 38;
          break;
        case 254:
          constant = 144;
          break;
        default:
          constant = 78;
          break;
      }

      // Two 8-bit starting keys come from the low and second bytes of modeCount XOR staticKey,
      // each reduced by the constant modulo 256. For example, a low byte of 16 with a constant of
      // 20 gives 16 - 20 + 256 = 252.
      int decodeKey = modeCount ^ staticKey;
      int key1 = (decodeKey & 0xff) - constant;
      if (key1 < 0) {
        key1 += 256;
      }
      int key2 = ((decodeKey & 0xffff) >>> 8) - constant;
      if (key2 < 0) {
        key2 += 256;
      }

      // Even positions use key1 and odd positions key2. After each character its key is rotated
      // right by three bits within a byte and XORed with the character just deciphered, so each
      // character depends on all earlier ones in its lane and the text must be processed from the
      // start. Rotating 0x01 gives 0x20.
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ key1);
          key1 = ((key1 >>> 3 | key1 << 5) ^ chars[j]) & 0xff;
        } else {
          chars[j] = (char) (chars[j] ^ key2);
          key2 = ((key2 >>> 3 | key2 << 5) ^ chars[j]) & 0xff;
        }
      }

      // Interned and stored so that repeated calls for this index skip the work above.
      stringCache[i] = new String(chars).intern();
    }
    return stringCache[i];
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original Throwable is thrown as is. At call
    // sites T is inferred as RuntimeException, so nothing needs declaring, and the
    // RuntimeException return type lets callers write throw sneakyThrow(...) even though the
    // method never returns.
    throw (T) thrown;
  }
}
