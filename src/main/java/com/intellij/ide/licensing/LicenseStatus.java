/*
 * Builds and inspects license-related exceptions derived from FileException, resolving many fields
 * and methods through EncodedStringTable by a numeric id plus a 64-bit key. Keys travel split into
 * an int high part, an int whose low 16 bits are the middle part, and a short low part; methods
 * taking those three parts rebuild the long, then XOR it with fixed constants to derive keys for
 * further calls. fromResponse turns a server response into either a LicenseStatus carrying an
 * identifier or a plain FileException. Text comes from a 13-entry table filled once in the static
 * initializer and decoded lazily by decodeString, which caches each entry. Failures are rethrown
 * unchanged through identify, except inside isResponseValid, which logs them and returns false.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.licensing.FileException;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.EncodedStringTable;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.TrialRejectedReason;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LicenseStatus extends FileException {
  /**
   * Identifier passed in by fromResponse when its reflective lookup returned a non-null string.
   */
  private final @NotNull String licenseId;

  /**
   * Raw entries written by the static initializer in load order; decodeString reads them by index
   * and never modifies them.
   */
  private static final String[] encodedStrings;

  /**
   * Per-index cache for decodeString, the same size as encodedStrings; a null slot means that
   * entry has not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Fills the table of encoded strings from two data blocks, each split into length-prefixed chunks.
  static {
    // Thirteen slots, matching decodedStrings, so every index decodeString can reach must fall in
    // 0..12.
    String[] strings = new String[13];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    // Length of the first chunk of the first block; later chunk lengths are read from the data
    // itself.
    char chunkLength = '\u001e';
    // Starts at -1 because each pass begins with position++, which here moves to 0 and on later
    // passes steps past the length character just read.
    int position = -1;
    // Per-block key, combined with the cycling mask below for every character of that block.
    int key = 2;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask cycles with period 7 over the character's index within its chunk and restarts
        // for each new chunk.
        switch (index % 7) {
          case 0: mask = 54; break;
          case 1: mask = 75; break;
          case 2: mask = 7; break;
          case 3: mask = 79; break;
          case 4: mask = 100; break;
          case 5: mask = 34; break;
          default: mask = 34; break;
        }
        // XOR with key ^ mask is its own inverse, so the same step both produces and undoes this
        // layer.
        chars[index] = (char)(chars[index] ^ (key ^ mask));
        index++;
      }
      while (index < chars.length);
      // Interning makes equal decoded entries share one String instance.
      strings[count++] = new String(chars).intern();
      // After moving past the chunk, a remaining character is the next chunk's length; the
      // continue skips the block switch, and the next position++ steps over that length character.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // The first block is exhausted, so loading switches to the second block with its own first
      // chunk length and key; lastBlock makes the following exhaustion end the loop.
      data = "";
      dataLength = ""
        .length();
      chunkLength = '\u0011';
      position = -1;
      key = 40;
      lastBlock = true;
    }
    // Both arrays are assigned only after the whole table is loaded.
    encodedStrings = strings;
    decodedStrings = new String[13];
  }

  /**
   * key is XORed with a fixed constant and split into the three parts the superclass constructor
   * takes: bits 32..63 as an int, bits 16..31 as an int and bits 0..15 as a short.
   */
  public LicenseStatus(@NlsContexts.DetailedDescription @NotNull String message, @NlsContexts.DetailedDescription @Nullable String details, @NotNull long key, @NotNull String licenseId) {
    // The shift pairs isolate the parts: << 32 >>> 48 keeps bits 16..31 and << 48 >>> 48 keeps
    // bits 0..15, so key 0x0000000500060007 would give 5, 6 and 7 before the XOR.
    super((int)((key ^ 0x744e69f7a9abL) >>> 32), (int)((key ^ 0x744e69f7a9abL) << 32 >>> 48), message, details,
          (short)((key ^ 0x744e69f7a9abL) << 48 >>> 48));
    this.licenseId = licenseId;
  }

  public @NotNull String getLicenseId(long errorCode) {
    try {
      // Reads an instance field of this object, found by a fixed id together with the caller's
      // errorCode, and casts it to String.
      return (String)EncodedStringTable.findField(-4482549537213248801L, errorCode).get(this);
    }
    catch (Throwable thrown) {
      // identify rethrows the original throwable, so a failed lookup or a failed cast surfaces to
      // the caller unchanged.
      throw identify(thrown);
    }
  }

  public @NlsContexts.DetailedDescription @Nullable String describeState(int keyHigh, int keyMid, short keyLow) {
    try {
      // the three parts form a single lookup key
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      // A second key derived from the rebuilt one supplies the three parts packed into the
      // argument array.
      long argsKey = key ^ 0x6513a47d24cL;
      Object[] args = EncodedStringTable.args((int)(argsKey >>> 32), (int)(argsKey << 32 >>> 48), (short)(argsKey << 48 >>> 48));
      // The method is looked up by a fixed id and the rebuilt key and is then invoked on this
      // instance.
      Method method = EncodedStringTable.findMethod(650003350871668166L, key);
      try {
        return (String)method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        // Unwrapping makes callers see the invoked method's own exception rather than the
        // reflection wrapper.
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw identify(thrown);
    }
  }

  public static @NotNull FileException fromResponse(@NotNull @NlsContexts.DetailedDescription String message, @NotNull AbstractResponse response, int keyHigh, int keyMid, short keyLow) {
    try {
      // Rebuilds the 64-bit key: keyMid << 48 >>> 32 places its low 16 bits at bits 16..31, and
      // keyLow << 48 >>> 48 keeps only its 16 bits, so a negative short is not sign-extended.
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      // Three derived keys: one is passed to the reflective call, one becomes the LicenseStatus
      // key and one the plain FileException key.
      long reasonKey = key ^ 0x37540d8c1552L;
      long statusKey = key ^ 0x744ee553d9dfL;
      long exceptionKey = key ^ 0x8ca47074L;
      final String flag = LicenseUtil.getFlag();

      String details = response.getMessage();
      // Only when getFlag returns null is a blank or whitespace-only message turned into null
      // details; otherwise the raw message is kept even when blank.
      if (flag == null) {
        details = StringUtil.isEmptyOrSpaces(details) ? null : response.getMessage();
      }

      Object[] args = EncodedStringTable.args(response, (int)(reasonKey >>> 32), (int)(reasonKey << 32 >>> 48), (short)(reasonKey << 48 >>> 48));
      Method method = EncodedStringTable.findMethod(2780443443402033757L, key);
      final String licenseIdentifier;
      try {
        // A static method is invoked with the response and three key parts; its String result
        // decides which exception type is built.
        licenseIdentifier = (String)method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A non-null identifier yields a LicenseStatus; null yields a FileException with the same
      // message and details.
      if (licenseIdentifier != null) {
        return new LicenseStatus(message, details, statusKey, licenseIdentifier);
      }
      return new FileException((int)(exceptionKey >>> 32), (int)(exceptionKey << 32 >>> 48), message, details,
                               (short)(exceptionKey << 48 >>> 48));
    }
    catch (Throwable thrown) {
      throw identify(thrown);
    }
  }

  @Nullable
  private static String getRejectionReason(@NotNull AbstractResponse response, int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      // Key for the static validation call further down, derived from the rebuilt key.
      long validationKey = key ^ 0x6e18b597d24L;
      final String flag = LicenseUtil.getFlag();

      // matched is a 0/1 flag here, later replaced by a boolean result or by a fixed table id.
      int matched = response instanceof ObtainTrialResponse ? 1 : 0;
      // The trial branch runs only when keyLow is not negative and getFlag returned null.
      if (keyLow >= 0 && flag == null) {
        if (matched != 0) {
          ObtainTrialResponse trialResponse = (ObtainTrialResponse)response;
          Object[] noArgs = EncodedStringTable.noArgs();
          Method method = EncodedStringTable.findMethod(3730330105519436990L, key);
          final TrialRejectedReason trialRejectedReason;
          try {
            // A no-argument method invoked on the trial response yields the rejection reason.
            trialRejectedReason = (TrialRejectedReason)method.invoke(trialResponse, noArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The enum constant's name is returned, or null when no reason was given.
          return trialRejectedReason == null ? null : trialRejectedReason.name();
        }
        // Not a trial response, so matched is recomputed as whether this is an
        // ObtainLicenseResponse.
        matched = response instanceof ObtainLicenseResponse ? 1 : 0;
      }

      // For any nonzero keyLow with getFlag null, a non-license response returns null at once;
      // otherwise matched becomes the outcome of the static check.
      if (keyLow != 0 && flag == null) {
        if (matched == 0) {
          return null;
        }
        Object[] args = EncodedStringTable.args((ObtainLicenseResponse)response, (int)(validationKey >>> 32),
                                                (int)(validationKey << 32 >>> 48), (short)(validationKey << 48 >>> 48));
        Method method = EncodedStringTable.findMethod(3730293425585369096L, key);
        try {
          matched = ((Boolean)method.invoke(null, args)).booleanValue() ? 1 : 0;
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      // For a positive keyLow, a failed check returns null and a passed one selects the fixed id
      // -2031585000 - 25789 = -2031610789 for decodeString.
      if (keyLow > 0) {
        if (matched == 0) {
          return null;
        }
        matched = -2031585000 - 25789;
      }
      // Otherwise matched, still 0 or 1, is used as the id; the salt is -2031585000 - 4250 =
      // -2031589250, and the low 32 bits of key complete the index.
      return decodeString(matched, -2031585000 - 4250, (int)key);
    }
    catch (Throwable thrown) {
      throw identify(thrown);
    }
  }

  private static boolean isResponseValid(ObtainLicenseResponse response, int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      try {
        // (char)-30512 is 35024 and (char)-13859 is 51677, so the id is 229730686 and the salt
        // 229714033; the decoded string is the argument to the first call.
        Object[] args = EncodedStringTable.args(decodeString(229765710 - (char)-30512, 229765710 - (char)-13859, (int)key));
        Method method = EncodedStringTable.findMethod(5684082243864904731L, key);
        Object created;
        try {
          // Three chained reflective calls: a static method builds an object, a method on it takes
          // the response message, and a no-argument method on that result returns the Boolean
          // returned here.
          created = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] messageArgs = EncodedStringTable.args(response.getMessage());
        Method method1 = EncodedStringTable.findMethod(5237524102947494883L, key);
        Object callResult;
        try {
          callResult = method1.invoke(created, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noArgs = EncodedStringTable.noArgs();
        Method method2 = EncodedStringTable.findMethod(5237443190513815117L, key);
        try {
          return (Boolean)method2.invoke(callResult, noArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable e) {
        ((Logger)EncodedStringTable.findField(5437454574216528404L, key).get(null)).error(e);
        return false;
      }
    }
    catch (Throwable thrown) {
      // Reached only if reading that logger field or the logging itself throws.
      throw identify(thrown);
    }
  }

  // Decodes an entry of the string table on first use and caches the result.
  private static String decodeString(int id, int salt, int key) {
    // id, key and 0x23fa are XORed and cut to 16 bits, so callers must choose id and key so that
    // the result lands in 0..12.
    int index = (id ^ key ^ 0x23fa) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int truncate;
      // The low byte of the entry's first, still encoded, character picks an offset from a fixed
      // 256-case table.
      switch (chars[0] & 0xff) {
        case 0: truncate = 25; break;
        case 1: truncate = 219; break;
        case 2: truncate = 26; break;
        case 3: truncate = 17; break;
        case 4: truncate = 138; break;
        case 5: truncate = 49; break;
        case 6: truncate = 0; break;
        case 7: truncate = 246; break;
        case 8: truncate = 155; break;
        case 9: truncate = 142; break;
        case 10: truncate = 43; break;
        case 11: truncate = 14; break;
        case 12: truncate = 148; break;
        case 13: truncate = 128; break;
        case 14: truncate = 84; break;
        case 15: truncate = 18; break;
        case 16: truncate = 208; break;
        case 17: truncate = 141; break;
        case 18: truncate = 101; break;
        case 19: truncate = 152; break;
        case 20: truncate = 213; break;
        case 21: truncate = 91; break;
        case 22: truncate = 185; break;
        case 23: truncate = 71; break;
        case 24: truncate = 31; break;
        case 25: truncate = 139; break;
        case 26: truncate = 107; break;
        case 27: truncate = 231; break;
        case 28: truncate = 81; break;
        case 29: truncate = 159; break;
        case 30: truncate = 20; break;
        case 31: truncate = 175; break;
        case 32: truncate = 194; break;
        case 33: truncate = 59; break;
        case 34: truncate = 122; break;
        case 35: truncate = 50; break;
        case 36: truncate = 182; break;
        case 37: truncate = 121; break;
        case 38: truncate = 126; break;
        case 39: truncate = 46; break;
        case 40: truncate = 63; break;
        case 41: truncate = 127; break;
        case 42: truncate = 156; break;
        case 43: truncate = 217; break;
        case 44: truncate = 99; break;
        case 45: truncate = 27; break;
        case 46: truncate = 76; break;
        case 47: truncate = 44; break;
        case 48: truncate = 176; break;
        case 49: truncate = 62; break;
        case 50: truncate = 239; break;
        case 51: truncate = 106; break;
        case 52: truncate = 209; break;
        case 53: truncate = 92; break;
        case 54: truncate = 192; break;
        case 55: truncate = 254; break;
        case 56: truncate = 13; break;
        case 57: truncate = 230; break;
        case 58: truncate = 186; break;
        case 59: truncate = 119; break;
        case 60: truncate = 237; break;
        case 61: truncate = 11; break;
        case 62: truncate = 225; break;
        case 63: truncate = 8; break;
        case 64: truncate = 228; break;
        case 65: truncate = 250; break;
        case 66: truncate = 133; break;
        case 67: truncate = 234; break;
        case 68: truncate = 177; break;
        case 69: truncate = 102; break;
        case 70: truncate = 181; break;
        case 71: truncate = 52; break;
        case 72: truncate = 9; break;
        case 73: truncate = 205; break;
        case 74: truncate = 210; break;
        case 75: truncate = 180; break;
        case 76: truncate = 69; break;
        case 77: truncate = 28; break;
        case 78: truncate = 5; break;
        case 79: truncate = 193; break;
        case 80: truncate = 220; break;
        case 81: truncate = 34; break;
        case 82: truncate = 68; break;
        case 83: truncate = 188; break;
        case 84: truncate = 111; break;
        case 85: truncate = 215; break;
        case 86: truncate = 207; break;
        case 87: truncate = 179; break;
        case 88: truncate = 125; break;
        case 89: truncate = 67; break;
        case 90: truncate = 164; break;
        case 91: truncate = 227; break;
        case 92: truncate = 242; break;
        case 93: truncate = 19; break;
        case 94: truncate = 129; break;
        case 95: truncate = 12; break;
        case 96: truncate = 157; break;
        case 97: truncate = 131; break;
        case 98: truncate = 252; break;
        case 99: truncate = 65; break;
        case 100: truncate = 80; break;
        case 101: truncate = 35; break;
        case 102: truncate = 100; break;
        case 103: truncate = 124; break;
        case 104: truncate = 226; break;
        case 105: truncate = 191; break;
        case 106: truncate = 2; break;
        case 107: truncate = 61; break;
        case 108: truncate = 79; break;
        case 109: truncate = 204; break;
        case 110: truncate = 229; break;
        case 111: truncate = 144; break;
        case 112: truncate = 244; break;
        case 113: truncate = 183; break;
        case 114: truncate = 83; break;
        case 115: truncate = 1; break;
        case 116: truncate = 82; break;
        case 117: truncate = 112; break;
        case 118: truncate = 161; break;
        case 119: truncate = 200; break;
        case 120: truncate = 64; break;
        case 121: truncate = 203; break;
        case 122: truncate = 37; break;
        case 123: truncate = 15; break;
        case 124: truncate = 166; break;
        case 125: truncate = 110; break;
        case 126: truncate = 103; break;
        case 127: truncate = 87; break;
        case 128: truncate = 117; break;
        case 129: truncate = 169; break;
        case 130: truncate = 216; break;
        case 131: truncate = 23; break;
        case 132: truncate = 255; break;
        case 133: truncate = 24; break;
        case 134: truncate = 195; break;
        case 135: truncate = 172; break;
        case 136: truncate = 6; break;
        case 137: truncate = 158; break;
        case 138: truncate = 223; break;
        case 139: truncate = 108; break;
        case 140: truncate = 222; break;
        case 141: truncate = 249; break;
        case 142: truncate = 93; break;
        case 143: truncate = 16; break;
        case 144: truncate = 235; break;
        case 145: truncate = 165; break;
        case 146: truncate = 253; break;
        case 147: truncate = 56; break;
        case 148: truncate = 48; break;
        case 149: truncate = 132; break;
        case 150: truncate = 55; break;
        case 151: truncate = 198; break;
        case 152: truncate = 174; break;
        case 153: truncate = 40; break;
        case 154: truncate = 151; break;
        case 155: truncate = 60; break;
        case 156: truncate = 154; break;
        case 157: truncate = 54; break;
        case 158: truncate = 90; break;
        case 159: truncate = 22; break;
        case 160: truncate = 202; break;
        case 161: truncate = 199; break;
        case 162: truncate = 218; break;
        case 163: truncate = 247; break;
        case 164: truncate = 36; break;
        case 165: truncate = 201; break;
        case 166: truncate = 120; break;
        case 167: truncate = 30; break;
        case 168: truncate = 135; break;
        case 169: truncate = 123; break;
        case 170: truncate = 77; break;
        case 171: truncate = 21; break;
        case 172: truncate = 115; break;
        case 173: truncate = 143; break;
        case 174: truncate = 58; break;
        case 175: truncate = 145; break;
        case 176: truncate = 32; break;
        case 177: truncate = 196; break;
        case 178: truncate = 240; break;
        case 179: truncate = 105; break;
        case 180: truncate = 163; break;
        case 181: truncate = 221; break;
        case 182: truncate = 162; break;
        case 183: truncate = 70; break;
        case 184: truncate = 184; break;
        case 185: truncate = 66; break;
        case 186: truncate = 51; break;
        case 187: truncate = 173; break;
        case 188: truncate = 57; break;
        case 189: truncate = 137; break;
        case 190: truncate = 42; break;
        case 191: truncate = 33; break;
        case 192: truncate = 47; break;
        case 193: truncate = 233; break;
        case 194: truncate = 212; break;
        case 195: truncate = 45; break;
        case 196: truncate = 134; break;
        case 197: truncate = 97; break;
        case 198: truncate = 238; break;
        case 199: truncate = 104; break;
        case 200: truncate = 75; break;
        case 201: truncate = 160; break;
        case 202: truncate = 53; break;
        case 203: truncate = 94; break;
        case 204: truncate = 10; break;
        case 205: truncate = 206; break;
        case 206: truncate = 140; break;
        case 207: truncate = 41; break;
        case 208: truncate = 96; break;
        case 209: truncate = 74; break;
        case 210: truncate = 214; break;
        case 211: truncate = 109; break;
        case 212: truncate = 197; break;
        case 213: truncate = 118; break;
        case 214: truncate = 149; break;
        case 215: truncate = 224; break;
        case 216: truncate = 113; break;
        case 217: truncate = 251; break;
        case 218: truncate = 38; break;
        case 219: truncate = 245; break;
        case 220: truncate = 241; break;
        case 221: truncate = 85; break;
        case 222: truncate = 3; break;
        case 223: truncate = 171; break;
        case 224: truncate = 7; break;
        case 225: truncate = 248; break;
        case 226: truncate = 236; break;
        case 227: truncate = 95; break;
        case 228: truncate = 232; break;
        case 229: truncate = 153; break;
        case 230: truncate = 98; break;
        case 231: truncate = 147; break;
        case 232: truncate = 211; break;
        case 233: truncate = 190; break;
        case 234: truncate = 150; break;
        case 235: truncate = 29; break;
        case 236: truncate = 73; break;
        case 237: truncate = 130; break;
        case 238: truncate = 72; break;
        case 239: truncate = 39; break;
        case 240: truncate = 89; break;
        case 241: truncate = 168; break;
        case 242: truncate = 114; break;
        case 243: truncate = 146; break;
        case 244: truncate = 243; break;
        case 245: truncate = 116; break;
        case 246: truncate = 86; break;
        case 247: truncate = 167; break;
        case 248: truncate = 88; break;
        case 249: truncate = 170; break;
        case 250: truncate = 78; break;
        case 251: truncate = 136; break;
        case 252: truncate = 189; break;
        case 253: truncate = 4; break;
        case 254: truncate = 178; break;
        default: truncate = 187; break;
      }
      // The offset is subtracted from each of the low two bytes of salt ^ key and wrapped into
      // 0..255; for example, a low byte of 16 with offset 25 gives -9, which becomes 247.
      int mixed = salt ^ key;
      int evenKey = (mixed & 0xff) - truncate;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - truncate;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate running keys, so each character depends on the decoded
      // characters before it at the same parity.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          // The key is rotated right by 3 within 8 bits and then XORed with the decoded character;
          // 247 (11110111) rotates to 254 (11111110) before that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Caching means each entry is decoded at most once per successful fill, and later calls
      // return the same interned String.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException identify(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable, checked or not, propagates
    // as is; the RuntimeException return type only lets callers write throw identify(e), and the
    // method never returns normally.
    throw (T)thrown;
  }
}
