/*
 * Builds a machine identifier string from a base id and a numeric key, and picks its prefix by
 * checking platform hardware ids against entries of an internal string table. buildMachineId
 * normalizes the base id, then isVirtualEnvironment asks readPlatformIds for a (uuid, serial)
 * pair. readPlatformIds gets that pair from WMI on Windows, IOKit on macOS or two files on Linux.
 * Every literal the code compares, queries or throws comes from decodeString, which lazily decodes
 * and caches entries of a table that the static initializer unpacks. Failed platform reads are
 * logged and treated the same as a non-matching machine.
 */
package com.intellij.ide.licensing;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.UUID;

final class MachineIdHelper {
  /**
   * Assigned last in the static initializer and used only by readPlatformIds to log swallowed
   * failures.
   */
  private static final Logger LOG;

  static String buildMachineId(String baseMachineId, long key) {
    // Mixes the key with a constant, then splits the 64-bit result into three parts that
    // isVirtualEnvironment reassembles; for mixedKey 0x0000_0001_0002_0003, hi is 1, mid is 2
    // (bits 16-31) and lo is 3 (bits 0-15).
    long mixedKey = key ^ 0x24e7a494d44dL;
    int hi = (int)(mixedKey >>> 32);
    int mid = (int)((mixedKey << 32) >>> 48);
    int lo = (int)((mixedKey << 48) >>> 48);
    // When FlowMarker.current() is non-null, both normalization blocks below are skipped and
    // baseMachineId is used unchanged.
    String marker = FlowMarker.current();

    if (marker == null) {
      // An empty base id is rejected with an IllegalArgumentException whose message comes from the
      // string table.
      if (baseMachineId.isEmpty()) {
        throw new IllegalArgumentException(decodeString(941869020 - 21926, -941869020 - -21711, (int)key));
      }
      baseMachineId = MachineIdManager.INSTANCE.getAnonymizedMachineId(baseMachineId);
    }

    if (marker == null) {
      if (baseMachineId != null) {
        // A name-based (version 3, MD5) UUID of the UTF-8 bytes, so the same anonymized id always
        // yields the same 36-character text.
        baseMachineId = UUID.nameUUIDFromBytes(baseMachineId.getBytes(StandardCharsets.UTF_8)).toString();
      }
      else {
        // A null from the anonymizer falls back to a fixed table string instead of a UUID.
        baseMachineId = decodeString(941869020 - 21925, -941869020 - -(char)-15440, (int)key);
      }
    }

    // Casting lo to short keeps its 16 bits; isVirtualEnvironment masks away the sign extension
    // again.
    boolean insideVirtualEnv = isVirtualEnvironment(hi, mid, (short)lo);
    // The result is one of two table prefixes followed by the normalized id.
    return insideVirtualEnv
           ? decodeString(941869020 - 21928, -941869020 - -(char)-29649, (int)key) + baseMachineId
           : decodeString(941869020 - 21927, 941869020 - 29763, (int)key) + baseMachineId;
  }

  private static boolean isVirtualEnvironment(int hi, int mid, short lo) {
    // Shifts bind tighter than |, so this is (hi << 32) | ((mid << 48) >>> 32) | ((lo << 48) >>>
    // 48); with hi 1, mid 2 and lo 3 it rebuilds 0x0000_0001_0002_0003.
    long key = ((long)hi << 32) | ((long)mid << 48) >>> 32 | ((long)lo << 48) >>> 48;
    String marker = FlowMarker.current();
    // readPlatformIds applies its own constant to the key before splitting it again.
    Pair<String, String> result = readPlatformIds(key ^ 0x93f29d237a5L);
    String uuid;
    if (marker != null) {
      uuid = (String)(Object)result;
    }
    else {
      // No pair means an unsupported OS or a failed read, and that counts as not virtual.
      if (result == null) {
        return false;
      }
      uuid = result.first;
    }
    String serial = result.second;

    // The uuid is matched exactly against six table entries; Set.of throws
    // IllegalArgumentException on duplicate elements, so these entries must decode to distinct
    // strings.
    if (Set.of(decodeString(-1665637560 + -(char)-17207, 1665637560 + (char)-29757, (int)key),
               decodeString(-1665637560 + -(char)-17206, -1665637560 + -(char)-10339, (int)key),
               decodeString(-1665637560 + -(char)-17205, -1665637560 + -(char)-21330, (int)key),
               decodeString(-1665637560 + -(char)-17204, -1665637560 + -(char)-22682, (int)key),
               decodeString(-1665637560 + -(char)-17195, -1665637560 + -(char)-28976, (int)key),
               decodeString(-1665637560 + -(char)-17194, 1665637560 + (char)-16896, (int)key)).contains(uuid)) {
      return true;
    }

    // The serial is matched exactly against four further entries.
    if (Set.of(decodeString(-1665637560 + -(char)-17193, 1665637560 + (char)-25807, (int)key),
               decodeString(-1665637560 + -(char)-17192, 1665637560 + (char)-25078, (int)key),
               decodeString(-1665637560 + -(char)-17199, 1665637560 + (char)-22245, (int)key),
               decodeString(-1665637560 + -(char)-17198, -1665637560 - 30687, (int)key)).contains(serial)) {
      return true;
    }

    // From here on, prefix tests chain through match: each enabled block may return true at once,
    // and otherwise replaces match, so the last enabled test decides the result.
    boolean match = uuid.startsWith(decodeString(-1665637560 + -(char)-17197, 1665637560 + (char)-30828, (int)key));
    // hi is positive only when bit 63 of the mixed key is clear and its upper 32 bits are not all
    // zero.
    if (hi > 0) {
      if (match && serial.startsWith(decodeString(-1665637560 + -(char)-17196, -1665637560 + -(char)-13498, (int)key))) {
        return true;
      }
      match = uuid.startsWith(decodeString(-1665637560 + -(char)-17187, 1665637560 + 30109, (int)key));
    }

    // mid comes from a 16-bit unsigned shift and is never negative, so this block runs whenever
    // bits 16-31 of the mixed key are not all zero.
    if (mid > 0) {
      if (match &&
          (serial.startsWith(decodeString(-1665637560 + -(char)-17186, 1665637560 + (char)-12266, (int)key)) ||
           serial.contains(decodeString(-1665637560 + -(char)-17185, 1665637560 + (char)-14365, (int)key)))) {
        return true;
      }
      match = serial.startsWith(decodeString(-1665637560 + -(char)-17184, -1665637560 + -(char)-22174, (int)key));
    }
    // With hi and mid both positive, the result is the last serial prefix test.
    return match;
  }

  private static Pair<String, String> readPlatformIds(long key) {
    // Splits the key the same way as buildMachineId, for the Windows path.
    int hi = (int)((key ^ 0x1c7050e4e968L) >>> 32);
    int mid = (int)(((key ^ 0x1c7050e4e968L) << 32) >>> 48);
    int lo = (int)(((key ^ 0x1c7050e4e968L) << 48) >>> 48);

    // The macOS and Linux readers instead get the whole key, each mixed with its own constant.
    long MAC_KEY = key ^ 0x1e204c459941L;
    long LINUX_KEY = key ^ 0x4165e3c5736bL;

    try {
      // Any OS other than the three handled cases yields null.
      switch (OS.CURRENT) {
        case Windows -> {
          return queryWmiPair(hi, mid, (short)lo);
        }
        case macOS -> {
          return readMacPlatformIds(MAC_KEY);
        }
        case Linux -> {
          return readLinuxPlatformIds(LINUX_KEY);
        }
        default -> {
          return null;
        }
      }
    }
    catch (Throwable t) {
      // Any Throwable, including errors from native calls, is logged at debug level and turned
      // into null, so callers see only a pair or null.
      LOG.debug(t);
      return null;
    }
  }

  private static Pair<String, String> queryWmiPair(int hi, int mid, short lo) throws Exception {
    long key = ((long)hi << 32) | ((long)mid << 48) >>> 32 | ((long)lo << 48) >>> 48;
    String marker = FlowMarker.current();
    // COINIT_APARTMENTTHREADED
    Ole32.INSTANCE.CoInitializeEx(null, 2);

    // Queries the properties named by the HardwareId constants, with a 2000 ms timeout.
    WbemcliUtil.WmiResult<HardwareId> result =
      new WbemcliUtil.WmiQuery<>(decodeString(-444458370 + -(char)-24100, -444589440 - -(char)-1581, (int)key), HardwareId.class)
        .execute(2000);

    Object uuid;
    if (marker != null) {
      uuid = result;
    }
    else {
      // No rows means no pair; only the first row, index 0, is ever read.
      if (result.getResultCount() <= 0) {
        return null;
      }
      uuid = result.getValue(HardwareId.UUID, 0);
    }
    Object serial = result.getValue(HardwareId.SERIALNUMBER, 0);
    // Both values must be Strings, because WMI can return null or other types for a property.
    if (marker == null && (!(uuid instanceof String) || !(serial instanceof String))) {
      return null;
    }
    return new Pair<>((String)uuid, (String)serial);
  }

  private static Pair<String, String> readMacPlatformIds(long key) {
    String marker = FlowMarker.current();
    // IOKitUtil.getMatchingService returns the first service that matches the table name, or null.
    IOKit.IOService pIOService = IOKitUtil.getMatchingService(decodeString(-115341600 - -426, -115341600 - -17054, (int)key));

    String uuidProperty = marker;
    // The key's sign decides two things: a non-negative key adds the null check and takes the
    // property name from the table, while a negative key uses the marker as the name.
    if (key >= 0L) {
      if (marker == null && pIOService == null) {
        return null;
      }
      uuidProperty = decodeString(-115341600 - -425, 115341600 - 23157, (int)key);
    }

    byte[] uuidBytes = pIOService.getByteArrayProperty(uuidProperty);
    // Native.toString reads the bytes up to the first NUL and decodes them as UTF-8.
    String uuidString = marker == null && uuidBytes == null ? null : Native.toString(uuidBytes, StandardCharsets.UTF_8);

    byte[] serialBytes = pIOService.getByteArrayProperty(decodeString(-115341600 - -424, -115341600 - -22358, (int)key));
    String serialString = marker == null && serialBytes == null ? null : Native.toString(serialBytes, StandardCharsets.UTF_8);

    // Drops the IOKit reference taken by getMatchingService, after both properties have been read.
    pIOService.release();

    String required = uuidString;
    // With a positive key and no marker, both uuid and serial must be present; otherwise only the
    // uuid is required.
    if (key > 0L && marker == null) {
      if (uuidString == null) {
        return null;
      }
      required = serialString;
    }
    return required != null ? new Pair<>(uuidString, serialString) : null;
  }

  private static Pair<String, String> readLinuxPlatformIds(long key) throws Exception {
    // Both files are resolved under one table directory, read as UTF-8 and trimmed of the trailing
    // newline; I/O errors propagate to readPlatformIds.
    Path root = Path.of(decodeString(1453435230 - (char)-14671, -1453435230 - -(char)-11863, (int)key));
    String uuid = Files.readString(root.resolve(decodeString(1453435230 - (char)-14670, 1453304160 + (char)-7906, (int)key))).trim();
    String serial = Files.readString(root.resolve(decodeString(1453435230 - (char)-14673, 1453304160 + (char)-2630, (int)key))).trim();
    return new Pair<>(uuid, serial);
  }

  // Lazily decodes an entry of the string table and caches it.
  private static String decodeString(int mask, int seed, int key) {
    // The table index is the low 16 bits of mask ^ key ^ constant, and it must fall within 0..26
    // to hit the 27-entry table.
    int hash = (mask ^ key ^ 0xffffcc75) & 0xFFFF;
    if (CACHE[hash] == null) {
      char[] arr = STRINGS[hash].toCharArray();
      // The low byte of the entry's first char selects the base byte k0 from the switch.
      int firstChar = arr[0];
      int k0;
      switch (firstChar & 0xFF) {
        case 0 -> k0 = 108;
        case 1 -> k0 = 190;
        case 2 -> k0 = 14;
        case 3 -> k0 = 30;
        case 4 -> k0 = 157;
        case 5 -> k0 = 118;
        case 6 -> k0 = 151;
        case 7 -> k0 = 183;
        case 8 -> k0 = 54;
        case 9 -> k0 = 187;
        case 10 -> k0 = 167;
        case 11 -> k0 = 136;
        case 12 -> k0 = 228;
        case 13 -> k0 = 227;
        case 14 -> k0 = 73;
        case 15 -> k0 = 129;
        case 16 -> k0 = 230;
        case 17 -> k0 = 59;
        case 18 -> k0 = 213;
        case 19 -> k0 = 209;
        case 20 -> k0 = 88;
        case 21 -> k0 = 51;
        case 22 -> k0 = 9;
        case 23 -> k0 = 105;
        case 24 -> k0 = 186;
        case 25 -> k0 = 81;
        case 26 -> k0 = 65;
        case 27 -> k0 = 197;
        case 28 -> k0 = 229;
        case 29 -> k0 = 113;
        case 30 -> k0 = 169;
        case 31 -> k0 = 104;
        case 32 -> k0 = 204;
        case 33 -> k0 = 245;
        case 34 -> k0 = 211;
        case 35 -> k0 = 28;
        case 36 -> k0 = 122;
        case 37 -> k0 = 77;
        case 38 -> k0 = 174;
        case 39 -> k0 = 156;
        case 40 -> k0 = 44;
        case 41 -> k0 = 48;
        case 42 -> k0 = 57;
        case 43 -> k0 = 131;
        case 44 -> k0 = 55;
        case 45 -> k0 = 192;
        case 46 -> k0 = 214;
        case 47 -> k0 = 255;
        case 48 -> k0 = 21;
        case 49 -> k0 = 70;
        case 50 -> k0 = 22;
        case 51 -> k0 = 154;
        case 52 -> k0 = 101;
        case 53 -> k0 = 50;
        case 54 -> k0 = 61;
        case 55 -> k0 = 238;
        case 56 -> k0 = 45;
        case 57 -> k0 = 71;
        case 58 -> k0 = 33;
        case 59 -> k0 = 250;
        case 60 -> k0 = 20;
        case 61 -> k0 = 120;
        case 62 -> k0 = 162;
        case 63 -> k0 = 91;
        case 64 -> k0 = 123;
        case 65 -> k0 = 103;
        case 66 -> k0 = 63;
        case 67 -> k0 = 35;
        case 68 -> k0 = 155;
        case 69 -> k0 = 198;
        case 70 -> k0 = 49;
        case 71 -> k0 = 85;
        case 72 -> k0 = 185;
        case 73 -> k0 = 115;
        case 74 -> k0 = 144;
        case 75 -> k0 = 100;
        case 76 -> k0 = 116;
        case 77 -> k0 = 225;
        case 78 -> k0 = 78;
        case 79 -> k0 = 2;
        case 80 -> k0 = 15;
        case 81 -> k0 = 133;
        case 82 -> k0 = 47;
        case 83 -> k0 = 249;
        case 84 -> k0 = 166;
        case 85 -> k0 = 142;
        case 86 -> k0 = 216;
        case 87 -> k0 = 210;
        case 88 -> k0 = 66;
        case 89 -> k0 = 253;
        case 90 -> k0 = 181;
        case 91 -> k0 = 194;
        case 92 -> k0 = 232;
        case 93 -> k0 = 242;
        case 94 -> k0 = 150;
        case 95 -> k0 = 74;
        case 96 -> k0 = 202;
        case 97 -> k0 = 149;
        case 98 -> k0 = 34;
        case 99 -> k0 = 208;
        case 100 -> k0 = 94;
        case 101 -> k0 = 153;
        case 102 -> k0 = 109;
        case 103 -> k0 = 75;
        case 104 -> k0 = 87;
        case 105 -> k0 = 134;
        case 106 -> k0 = 188;
        case 107 -> k0 = 161;
        case 108 -> k0 = 189;
        case 109 -> k0 = 239;
        case 110 -> k0 = 53;
        case 111 -> k0 = 168;
        case 112 -> k0 = 191;
        case 113 -> k0 = 126;
        case 114 -> k0 = 32;
        case 115 -> k0 = 180;
        case 116 -> k0 = 23;
        case 117 -> k0 = 76;
        case 118 -> k0 = 172;
        case 119 -> k0 = 207;
        case 120 -> k0 = 146;
        case 121 -> k0 = 179;
        case 122 -> k0 = 39;
        case 123 -> k0 = 84;
        case 124 -> k0 = 72;
        case 125 -> k0 = 137;
        case 126 -> k0 = 132;
        case 127 -> k0 = 222;
        case 128 -> k0 = 234;
        case 129 -> k0 = 52;
        case 130 -> k0 = 205;
        case 131 -> k0 = 69;
        case 132 -> k0 = 5;
        case 133 -> k0 = 182;
        case 134 -> k0 = 170;
        case 135 -> k0 = 224;
        case 136 -> k0 = 184;
        case 137 -> k0 = 140;
        case 138 -> k0 = 139;
        case 139 -> k0 = 112;
        case 140 -> k0 = 164;
        case 141 -> k0 = 60;
        case 142 -> k0 = 235;
        case 143 -> k0 = 90;
        case 144 -> k0 = 111;
        case 145 -> k0 = 145;
        case 146 -> k0 = 223;
        case 147 -> k0 = 247;
        case 148 -> k0 = 195;
        case 149 -> k0 = 147;
        case 150 -> k0 = 158;
        case 151 -> k0 = 97;
        case 152 -> k0 = 114;
        case 153 -> k0 = 218;
        case 154 -> k0 = 141;
        case 155 -> k0 = 4;
        case 156 -> k0 = 220;
        case 157 -> k0 = 236;
        case 158 -> k0 = 93;
        case 159 -> k0 = 17;
        case 160 -> k0 = 83;
        case 161 -> k0 = 246;
        case 162 -> k0 = 0;
        case 163 -> k0 = 175;
        case 164 -> k0 = 206;
        case 165 -> k0 = 143;
        case 166 -> k0 = 12;
        case 167 -> k0 = 138;
        case 168 -> k0 = 6;
        case 169 -> k0 = 226;
        case 170 -> k0 = 62;
        case 171 -> k0 = 252;
        case 172 -> k0 = 67;
        case 173 -> k0 = 8;
        case 174 -> k0 = 95;
        case 175 -> k0 = 11;
        case 176 -> k0 = 37;
        case 177 -> k0 = 177;
        case 178 -> k0 = 92;
        case 179 -> k0 = 10;
        case 180 -> k0 = 193;
        case 181 -> k0 = 29;
        case 182 -> k0 = 130;
        case 183 -> k0 = 254;
        case 184 -> k0 = 58;
        case 185 -> k0 = 203;
        case 186 -> k0 = 46;
        case 187 -> k0 = 80;
        case 188 -> k0 = 41;
        case 189 -> k0 = 42;
        case 190 -> k0 = 98;
        case 191 -> k0 = 135;
        case 192 -> k0 = 31;
        case 193 -> k0 = 106;
        case 194 -> k0 = 160;
        case 195 -> k0 = 217;
        case 196 -> k0 = 237;
        case 197 -> k0 = 82;
        case 198 -> k0 = 3;
        case 199 -> k0 = 110;
        case 200 -> k0 = 243;
        case 201 -> k0 = 102;
        case 202 -> k0 = 79;
        case 203 -> k0 = 38;
        case 204 -> k0 = 25;
        case 205 -> k0 = 215;
        case 206 -> k0 = 99;
        case 207 -> k0 = 221;
        case 208 -> k0 = 89;
        case 209 -> k0 = 36;
        case 210 -> k0 = 200;
        case 211 -> k0 = 176;
        case 212 -> k0 = 152;
        case 213 -> k0 = 248;
        case 214 -> k0 = 13;
        case 215 -> k0 = 56;
        case 216 -> k0 = 163;
        case 217 -> k0 = 241;
        case 218 -> k0 = 19;
        case 219 -> k0 = 26;
        case 220 -> k0 = 86;
        case 221 -> k0 = 117;
        case 222 -> k0 = 173;
        case 223 -> k0 = 196;
        case 224 -> k0 = 240;
        case 225 -> k0 = 119;
        case 226 -> k0 = 231;
        case 227 -> k0 = 7;
        case 228 -> k0 = 165;
        case 229 -> k0 = 18;
        case 230 -> k0 = 125;
        case 231 -> k0 = 128;
        case 232 -> k0 = 199;
        case 233 -> k0 = 127;
        case 234 -> k0 = 233;
        case 235 -> k0 = 201;
        case 236 -> k0 = 148;
        case 237 -> k0 = 24;
        case 238 -> k0 = 159;
        case 239 -> k0 = 212;
        case 240 -> k0 = 64;
        case 241 -> k0 = 124;
        case 242 -> k0 = 40;
        case 243 -> k0 = 107;
        case 244 -> k0 = 16;
        case 245 -> k0 = 27;
        case 246 -> k0 = 1;
        case 247 -> k0 = 251;
        case 248 -> k0 = 43;
        case 249 -> k0 = 171;
        case 250 -> k0 = 96;
        case 251 -> k0 = 244;
        case 252 -> k0 = 178;
        case 253 -> k0 = 219;
        case 254 -> k0 = 121;
        default -> k0 = 68;
      }

      // seed ^ key yields two bytes: the high byte minus k0 keys odd positions, and the low byte
      // minus k0 keys even ones. For example, mixed 0x1234 with k0 0x10 gives k1 0x02 and k2b
      // 0x24.
      int mixed = seed ^ key;
      int k1 = ((mixed & 0xFFFF) >>> 8) - k0 & 0xFF;
      int k2b = (mixed & 0xFF) - k0 & 0xFF;

      for (int i = 0; i < arr.length; i++) {
        if (i % 2 == 0) {
          arr[i] ^= (char)k2b;
          // After each char, its key is rotated right by 3 within 8 bits and XORed with the
          // decoded char, so each char depends on the earlier chars of the same parity and
          // decoding must run front to back.
          k2b = ((k2b >>> 3 | k2b << 5) ^ arr[i]) & 0xFF;
        } else {
          arr[i] ^= (char)k1;
          k1 = ((k1 >>> 3 | k1 << 5) ^ arr[i]) & 0xFF;
        }
      }

      // Once cached, the string is returned for that index whatever seed later callers pass, so
      // all callers of one index must agree on the seed.
      CACHE[hash] = new String(arr).intern();
    }

    return CACHE[hash];
  }

  private static final String[] STRINGS;
  private static final String[] CACHE;

  // Unpacks the two encoded string blocks into the string table.
  static {
    // 27 slots; CACHE below is sized to match.
    String[] strings = new String[27];
    int count = 0;
    String target = "";
    int targetLength = "".length();
    // Each block is a run of entries, each preceded by one char that holds its length; this is the
    // first entry's length.
    char resultChar = '\u0019';
    int pos = -1;
    int base = 120;
    boolean lastBlock = false;
    while (true) {
      // Moves past the length char to the first char of the entry.
      pos++;
      char[] chars = target.substring(pos, pos + resultChar).toCharArray();
      int index = 0;
      do {
        int salt;
        // The salt cycles through seven values by position within the entry, and each char is
        // XORed with base ^ salt.
        switch (index % 7) {
          case 0 -> salt = 26;
          case 1 -> salt = 4;
          case 2 -> salt = 102;
          case 3 -> salt = 114;
          case 4 -> salt = 113;
          case 5 -> salt = 68;
          default -> salt = 76;
        }
        chars[index] = (char)(chars[index] ^ (base ^ salt));
        index++;
      }
      while (index < chars.length);

      strings[count++] = new String(chars).intern();
      // Skips past the decoded entry; if the block has more data, the char there is the next
      // entry's length.
      if ((pos += resultChar) < targetLength) {
        resultChar = target.charAt(pos);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // Switches to the second block, with base 71 and a first length of 10; lastBlock makes the
      // end of this block end the loop.
      target = "";
      targetLength = "".length();
      resultChar = '\n';
      pos = -1;
      base = 71;
      lastBlock = true;
    }
    // STRINGS and CACHE are set before LOG, and all three are final, so each static field is
    // assigned exactly once here.
    STRINGS = strings;
    CACHE = new String[27];
    LOG = Logger.getInstance(MachineIdHelper.class);
  }
}
