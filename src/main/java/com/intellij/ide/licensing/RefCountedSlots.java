package com.intellij.ide.licensing;

import org.jetbrains.annotations.Nullable;

class RefCountedSlots implements JsonHandler {

  final CallContext[] properties;

  final CallContext productCode;
  private final Object[] slots;
  private boolean ready;
  private int retainCount;
  private int activeCount;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Builds the encoded string table that decodeString reads from.
  static {
    String[] strings = new String[3];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0004';
    int offset = -1;
    while (true) {
      ++offset;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int pos = 0;
      do {
        int salt;
        switch (pos % 7) {
          case 0: salt = 54; break;
          case 1: salt = 22; break;
          case 2: salt = 16; break;
          case 3: salt = 107; break;
          case 4: salt = 111; break;
          case 5: salt = 38; break;
          default: salt = 121; break;
        }
        chars[pos] = (char) (chars[pos] ^ (64 ^ salt));
        pos++;
      } while (pos < chars.length);
      strings[count++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }
    encodedStrings = strings;
    decodedStrings = new String[3];
  }

  RefCountedSlots(CallContext[] properties, long classId, CallContext productCode) {
    this.properties = properties;
    this.productCode = productCode;
    this.slots = new Object[properties.length];
  }

  /**
   * Returns null until the product code has matched, then the single collected value
   * or the whole array when there are several properties.
   */
  Object getSlots(long classId) {
    if (!ready) {
      return null;
    }
    return slots.length == 1 ? slots[0] : slots;
  }

  @Override
  public boolean invokeMethod(int classId, int objectId, String methodName, String arg, short callId) {
    long r = (long) classId << 32 | (long) objectId << 48 >>> 32 | (long) callId << 48 >>> 48;
    if (retainCount != 1 || methodName == null) {
      return true;
    }
    if (activeCount != 2) {
      return true;
    }
    if (methodName.equals(decodeString(-1492887300 - -26364, 1492887300 - (char) -31261, (int) r))
        && productCode.matches(arg)) {
      ready = true;
    }
    for (int i = 0; i < properties.length; ++i) {
      if (properties[i].matches(methodName)) {
        slots[i] = arg;
      }
    }
    return true;
  }

  @Override
  public boolean retain(long sign, String key) {
    if (decodeString(-1883606970 - -(char) -19544, 1883606970 - (char) -670, (int) sign).equals(key)) {
      retainCount++;
      return true;
    }
    return false;
  }

  @Override
  public boolean release(String key, long sign) {
    if (!decodeString(1308340740 - 13584, 1308340740 - 19703, (int) sign).equals(key)) return true;
    retainCount--;
    return true;
  }

  @Override
  public boolean isShared(long sign, String value) {
    activeCount++;
    if (value != null) {
      return false;
    }
    return retainCount <= 1 && activeCount <= 2;
  }

  @Override
  public boolean endObject(@Nullable String name, long sign) {
    try {
      if (name == null && retainCount == 1 && activeCount == 2) {
        if (ready) {
          return false;
        }
        for (int i = 0; i < slots.length; ++i) {
          slots[i] = null;
        }
      }
      return true;
    } finally {
      activeCount--;
    }
  }

  private static String decodeString(int mask1, int mask2, int classId) {
    int decodedIndex = (mask1 ^ classId ^ 0x2b24) & 0xffff;
    if (decodedStrings[decodedIndex] == null) {
      int kh;
      int kl;
      char[] chars = encodedStrings[decodedIndex].toCharArray();
      switch (chars[0] & 0xff) {
        case 0: kh = 47; break;
        case 1: kh = 10; break;
        case 2: kh = 248; break;
        case 3: kh = 26; break;
        case 4: kh = 183; break;
        case 5: kh = 103; break;
        case 6: kh = 61; break;
        case 7: kh = 3; break;
        case 8: kh = 127; break;
        case 9: kh = 145; break;
        case 10: kh = 226; break;
        case 11: kh = 166; break;
        case 12: kh = 158; break;
        case 13: kh = 21; break;
        case 14: kh = 83; break;
        case 15: kh = 207; break;
        case 16: kh = 146; break;
        case 17: kh = 159; break;
        case 18: kh = 23; break;
        case 19: kh = 108; break;
        case 20: kh = 144; break;
        case 21: kh = 165; break;
        case 22: kh = 89; break;
        case 23: kh = 170; break;
        case 24: kh = 143; break;
        case 25: kh = 174; break;
        case 26: kh = 238; break;
        case 27: kh = 157; break;
        case 28: kh = 45; break;
        case 29: kh = 70; break;
        case 30: kh = 190; break;
        case 31: kh = 32; break;
        case 32: kh = 229; break;
        case 33: kh = 176; break;
        case 34: kh = 168; break;
        case 35: kh = 179; break;
        case 36: kh = 105; break;
        case 37: kh = 36; break;
        case 38: kh = 175; break;
        case 39: kh = 246; break;
        case 40: kh = 111; break;
        case 41: kh = 123; break;
        case 42: kh = 112; break;
        case 43: kh = 160; break;
        case 44: kh = 242; break;
        case 45: kh = 15; break;
        case 46: kh = 48; break;
        case 47: kh = 251; break;
        case 48: kh = 178; break;
        case 49: kh = 65; break;
        case 50: kh = 244; break;
        case 51: kh = 120; break;
        case 52: kh = 134; break;
        case 53: kh = 200; break;
        case 54: kh = 240; break;
        case 55: kh = 198; break;
        case 56: kh = 71; break;
        case 57: kh = 150; break;
        case 58: kh = 222; break;
        case 59: kh = 101; break;
        case 60: kh = 132; break;
        case 61: kh = 220; break;
        case 62: kh = 234; break;
        case 63: kh = 87; break;
        case 64: kh = 202; break;
        case 65: kh = 137; break;
        case 66: kh = 203; break;
        case 67: kh = 11; break;
        case 68: kh = 37; break;
        case 69: kh = 79; break;
        case 70: kh = 135; break;
        case 71: kh = 29; break;
        case 72: kh = 163; break;
        case 73: kh = 90; break;
        case 74: kh = 49; break;
        case 75: kh = 4; break;
        case 76: kh = 228; break;
        case 77: kh = 236; break;
        case 78: kh = 64; break;
        case 79: kh = 209; break;
        case 80: kh = 249; break;
        case 81: kh = 1; break;
        case 82: kh = 184; break;
        case 83: kh = 72; break;
        case 84: kh = 196; break;
        case 85: kh = 153; break;
        case 86: kh = 54; break;
        case 87: kh = 53; break;
        case 88: kh = 191; break;
        case 89: kh = 28; break;
        case 90: kh = 239; break;
        case 91: kh = 50; break;
        case 92: kh = 9; break;
        case 93: kh = 138; break;
        case 94: kh = 56; break;
        case 95: kh = 8; break;
        case 96: kh = 155; break;
        case 97: kh = 39; break;
        case 98: kh = 247; break;
        case 99: kh = 204; break;
        case 100: kh = 92; break;
        case 101: kh = 211; break;
        case 102: kh = 186; break;
        case 103: kh = 76; break;
        case 104: kh = 107; break;
        case 105: kh = 106; break;
        case 106: kh = 19; break;
        case 107: kh = 147; break;
        case 108: kh = 68; break;
        case 109: kh = 180; break;
        case 110: kh = 167; break;
        case 111: kh = 69; break;
        case 112: kh = 142; break;
        case 113: kh = 245; break;
        case 114: kh = 192; break;
        case 115: kh = 171; break;
        case 116: kh = 0; break;
        case 117: kh = 30; break;
        case 118: kh = 38; break;
        case 119: kh = 139; break;
        case 120: kh = 110; break;
        case 121: kh = 243; break;
        case 122: kh = 12; break;
        case 123: kh = 217; break;
        case 124: kh = 177; break;
        case 125: kh = 212; break;
        case 126: kh = 2; break;
        case 127: kh = 224; break;
        case 128: kh = 80; break;
        case 129: kh = 215; break;
        case 130: kh = 131; break;
        case 131: kh = 91; break;
        case 132: kh = 197; break;
        case 133: kh = 199; break;
        case 134: kh = 225; break;
        case 135: kh = 221; break;
        case 136: kh = 17; break;
        case 137: kh = 121; break;
        case 138: kh = 41; break;
        case 139: kh = 181; break;
        case 140: kh = 77; break;
        case 141: kh = 24; break;
        case 142: kh = 130; break;
        case 143: kh = 99; break;
        case 144: kh = 73; break;
        case 145: kh = 118; break;
        case 146: kh = 219; break;
        case 147: kh = 164; break;
        case 148: kh = 67; break;
        case 149: kh = 59; break;
        case 150: kh = 51; break;
        case 151: kh = 193; break;
        case 152: kh = 82; break;
        case 153: kh = 40; break;
        case 154: kh = 255; break;
        case 155: kh = 235; break;
        case 156: kh = 104; break;
        case 157: kh = 149; break;
        case 158: kh = 46; break;
        case 159: kh = 95; break;
        case 160: kh = 62; break;
        case 161: kh = 231; break;
        case 162: kh = 109; break;
        case 163: kh = 42; break;
        case 164: kh = 35; break;
        case 165: kh = 116; break;
        case 166: kh = 253; break;
        case 167: kh = 5; break;
        case 168: kh = 189; break;
        case 169: kh = 223; break;
        case 170: kh = 133; break;
        case 171: kh = 194; break;
        case 172: kh = 96; break;
        case 173: kh = 114; break;
        case 174: kh = 16; break;
        case 175: kh = 140; break;
        case 176: kh = 6; break;
        case 177: kh = 102; break;
        case 178: kh = 86; break;
        case 179: kh = 98; break;
        case 180: kh = 52; break;
        case 181: kh = 187; break;
        case 182: kh = 57; break;
        case 183: kh = 93; break;
        case 184: kh = 117; break;
        case 185: kh = 205; break;
        case 186: kh = 201; break;
        case 187: kh = 97; break;
        case 188: kh = 254; break;
        case 189: kh = 100; break;
        case 190: kh = 152; break;
        case 191: kh = 88; break;
        case 192: kh = 125; break;
        case 193: kh = 7; break;
        case 194: kh = 227; break;
        case 195: kh = 44; break;
        case 196: kh = 161; break;
        case 197: kh = 75; break;
        case 198: kh = 208; break;
        case 199: kh = 22; break;
        case 200: kh = 31; break;
        case 201: kh = 13; break;
        case 202: kh = 27; break;
        case 203: kh = 151; break;
        case 204: kh = 233; break;
        case 205: kh = 216; break;
        case 206: kh = 136; break;
        case 207: kh = 78; break;
        case 208: kh = 141; break;
        case 209: kh = 113; break;
        case 210: kh = 33; break;
        case 211: kh = 115; break;
        case 212: kh = 218; break;
        case 213: kh = 232; break;
        case 214: kh = 128; break;
        case 215: kh = 94; break;
        case 216: kh = 252; break;
        case 217: kh = 122; break;
        case 218: kh = 250; break;
        case 219: kh = 195; break;
        case 220: kh = 60; break;
        case 221: kh = 172; break;
        case 222: kh = 129; break;
        case 223: kh = 126; break;
        case 224: kh = 213; break;
        case 225: kh = 43; break;
        case 226: kh = 25; break;
        case 227: kh = 182; break;
        case 228: kh = 162; break;
        case 229: kh = 210; break;
        case 230: kh = 241; break;
        case 231: kh = 81; break;
        case 232: kh = 169; break;
        case 233: kh = 154; break;
        case 234: kh = 74; break;
        case 235: kh = 148; break;
        case 236: kh = 124; break;
        case 237: kh = 214; break;
        case 238: kh = 185; break;
        case 239: kh = 84; break;
        case 240: kh = 18; break;
        case 241: kh = 156; break;
        case 242: kh = 237; break;
        case 243: kh = 85; break;
        case 244: kh = 206; break;
        case 245: kh = 119; break;
        case 246: kh = 66; break;
        case 247: kh = 173; break;
        case 248: kh = 188; break;
        case 249: kh = 55; break;
        case 250: kh = 34; break;
        case 251: kh = 58; break;
        case 252: kh = 230; break;
        case 253: kh = 20; break;
        case 254: kh = 14; break;
        default: kh = 63; break;
      }
      kl = (mask2 ^ classId) & 0xff;
      kl -= kh; if (kl < 0) kl += 256;
      kh = (((mask2 ^ classId) & 0xffff) >>> 8) - kh; if (kh < 0) kh += 256;
      int i = -1;
      for(;++i < chars.length;) {
        if ((i % 2) == 0) {
          int pos = i;
          char ch = chars[pos];
          ch ^= kl;
          chars[pos] = ch;
          kl = ((kl >>> 3) | (kl << 5));
          kl = (kl ^ chars[i]) & 0xff;
        } else {
          int pos = i;
          char ch = chars[pos];
          ch ^= kh;
          chars[pos] = ch;
          kh = ((kh >>> 3) | (kh << 5));
          kh = (kh ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[decodedIndex] = new String(chars).intern();
    }
    return decodedStrings[decodedIndex];
  }
}
