/*
 * Provides startup-time checks and helpers for dialogs: whether a visible frame exists, whether
 * the initial start is still pending, several session and license-status tests, the application
 * state, a version-info message, and the list of disabled plugins that carry a product code. Most
 * calls are resolved at run time through ReflectionHelper from a pair of long keys, and are routed
 * through invoke or staticField. Strings come from decodeString, which reads encodedStrings and
 * lazily fills decodedStrings. The static initializer must fill encodedStrings and create
 * decodedStrings before anything calls decodeString, so instance is assigned last.
 */
package com.intellij.ide.dialogs;

import com.intellij.ide.licensing.ClientSession2;
import com.intellij.ide.licensing.ClientSession3;
import com.intellij.ide.licensing.status.LicenseStatus;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.jbaccount.model.ModelNode;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Unmodifiable;

public final class StartupHelper {

  /**
   * Created once during class initialization by a reflective call that receives instanceKey and
   * two table strings.
   */
  public static final @NotNull ClientSession3 instance;
  /**
   * Holds 24 entries written by the static block in table order; decodeString picks one by a
   * 16-bit slot derived from its arguments.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings; a null entry means that slot has not been decoded yet.
   */
  private static final String[] decodedStrings;

  static {
    // The base key: its low 32 bits go to decodeString as the int key, and the full value goes to
    // invoke as the resolution key.
    long key = 4114634243410L;
    // Derived by XOR with a constant and passed as an argument of the reflective call that
    // produces instance.
    long instanceKey = key ^ 0x1d5fae80652fL;
    // Sized 24 to match decodedStrings; decodedIndex keeps counting across both tables, so
    // second-table entries follow first-table ones.
    String[] encoded = new String[24];
    int decodedIndex = 0;
    // Two packed tables; every part is prefixed by its length, except the first one of each table.
    String string = "";
    int length = string.length();
    // Walk state: interval is the length of the next part, and offset starts one before it.
    // cipherKey is the per-table value mixed into each char, and secondTable tells which table is
    // being read.
    int interval = 4;
    int offset = -1;
    int cipherKey = 66;
    boolean secondTable = false;
    while (true) {
      // Steps past the length char of the current part; on the first pass it moves from -1 to 0,
      // so the unprefixed first part is read from index 0 with length 4.
      offset++;
      char[] decoded = string.substring(offset, offset + interval).toCharArray();
      int j = 0;
      do {
        // The mask cycles with period 7 over the position inside the part; positions 5 and 6 share
        // 41, and default is reached only for negative j, which cannot occur here.
        int keyMod = switch (j % 7) {
          case 0 -> 44;
          case 1 -> 74;
          case 2 -> 108;
          case 3 -> 78;
          case 4 -> 13;
          case 5, 6 -> 41;
          default -> 41;
        };
        // Each char is XORed with cipherKey ^ keyMod; for example, in the first table at j = 0
        // that is 66 ^ 44 = 110.
        decoded[j] = (char)(decoded[j] ^ (cipherKey ^ keyMod));
        j++;
      }
      while (j < decoded.length);
      // Interned before storing, so equal entries share one instance.
      encoded[decodedIndex++] = new String(decoded).intern();
      // offset now points just after the part; if it is still inside the string, the char there is
      // the next part's length and the loop reads that part.
      offset += interval;
      if (offset < length) {
        interval = string.charAt(offset);
        continue;
      }
      // At the end of a table: stop after the second one, otherwise switch to the second table
      // with a first-part length of 21 and cipherKey 110.
      if (secondTable) {
        break;
      }
      string = "";
      length = string.length();
      interval = 21;
      offset = -1;
      cipherKey = 110;
      secondTable = true;
    }
    encodedStrings = encoded;
    decodedStrings = new String[24];
    // Runs only after both arrays are assigned because decodeString reads them. The index
    // arguments are constant expressions, e.g. -55573680 - -703 = -55572977, which decodeString
    // combines with (int)key to get a slot.
    instance = (ClientSession3)invoke(null, ReflectionHelper.args(instanceKey,
                                                                  decodeString(-55573680 - -703, 55573680 - 23359, (int)key),
                                                                  decodeString(-55573680 - -688, 55573680 + 541, (int)key)),
                                      -5331244625152020L, key);
  }

  public static void dispatch(int targetId, int methodId, Configuration args, short extra) {
    // Packs three values into one long: targetId fills bits 32..63, the low 16 bits of methodId
    // fill bits 16..31, and the low 16 bits of extra fill bits 0..15. For example, 1, 2, 3 gives
    // 0x0000000100020003.
    long longId = (long)targetId << 32 | ((long)methodId << 48) >>> 32 | ((long)extra << 48) >>> 48;
    long beforeKey = longId ^ 0x3a10cb0a9c8fL;
    long showKey = longId ^ 0x7e5ac1fb3804L;
    long afterKey = longId ^ 0x52fd557861e2L;

    // Runs the before step first; the finally block repeats the same call to get the holder for
    // the after step, so the after step also runs when showing the dialog throws.
    invoke(null, ReflectionHelper.args(beforeKey), 7951943291978192444L, longId);
    try {
      String val1 = decodeString(1884786600 + 1249, -1884786600 - -3142, (int)longId);
      String val2 = (String)invoke(null, ReflectionHelper.args(decodeString(1884786600 + 1248, 1884786600 + 28677, (int)longId)),
                                   7938979773385966005L, longId);
      // A case-insensitive match between the two strings chooses DialogHelper, otherwise
      // DialogLauncher; both are shown with the same args and showKey.
      Object handle = val1.equalsIgnoreCase(val2) ? new DialogHelper() : new DialogLauncher();
      invoke(handle, ReflectionHelper.args(args, showKey), 7885651716983920430L, longId);
    }
    finally {
      Object holder = invoke(null, ReflectionHelper.args(beforeKey), 7951943291978192444L, longId);
      // The after call is made on whatever the repeated before call returned.
      invoke(holder, ReflectionHelper.args(afterKey), 7940797905222306822L, longId);
    }
  }

  /**
   * clientId is not read. Returns true at the first Frame that is visible, so visible dialogs do
   * not count; it returns false when no windows exist.
   */
  public static boolean hasVisibleFrame(long clientId) {
    for (Window window : Window.getWindows()) {
      if (window instanceof Frame && window.isVisible()) {
        return true;
      }
    }
    return false;
  }

  public static boolean isInitialStartPending(long clientId) {
    // A null deferred is treated as nothing pending; otherwise the start counts as pending until
    // the deferred completes, whatever its outcome.
    CompletableDeferred deferred = StartupUtil.isInitialStart;
    if (deferred == null) {
      return false;
    }
    return !deferred.isCompleted();
  }

  public static boolean isDefaultSession(@NotNull ClientSession3 s, long clientId) {
    // Compares by identity with a static field read reflectively, so an equal but distinct session
    // does not match.
    return s == (ClientSession3)staticField(1974412748501370103L, clientId);
  }

  public static boolean matchesName(@NotNull ClientSession3 s, @NotNull long clientId, @NotNull Configuration d) {
    // Derived from clientId and passed only to the fallback check.
    long resultKey = clientId ^ 0x251924ac35e3L;
    String expected = decodeString(-1287369540 - -(char)-13740, 1287238470 + (char)-1199, (int)clientId);
    String actual = (String)invoke(null, ReflectionHelper.args(decodeString(-1287369540 - -(char)-13739,
                                                                             -1287238470 + -(char)-7696, (int)clientId)),
                                   -1317413257358867922L, clientId);
    // When the two strings match ignoring case, the method returns true without running the
    // reflective check on s and d.
    if (expected.equalsIgnoreCase(actual)) {
      return true;
    }
    return (Boolean)invoke(null, ReflectionHelper.args(s, d, resultKey), -1310860405402182985L, clientId);
  }

  public static boolean matchesResult(@NotNull ClientSession3 s, @NotNull Configuration d, long clientId) {
    long sessionKey = clientId ^ 0x4f7fe99aca6bL;
    long checkKey = clientId ^ 0x6dde2c6d8fdL;
    // Reads the session currently held by d; if it equals s, the result is false with no further
    // call.
    ClientSession3 current = (ClientSession3)invoke(d, ReflectionHelper.args(sessionKey), -2826085916331329938L, clientId);
    if (s.equals(current)) {
      return false;
    }
    boolean result = (Boolean)invoke(d, ReflectionHelper.args(checkKey, s), -2660399977546922686L, clientId);
    // Otherwise the result is the negation of the check made with checkKey and s.
    return !result;
  }

  public static boolean checkState(@NotNull ClientSession3 s, @NotNull Configuration d, long clientId) {
    long lookupKey = clientId ^ 0x3fba1c02be41L;
    long checkKey = clientId ^ 0x41f2721bc63dL;
    // A null lookup result means false; otherwise the answer comes from a check on the returned
    // object.
    ClientSession2 obj = (ClientSession2)invoke(d, ReflectionHelper.args(s, lookupKey), 245536813151211882L, clientId);
    if (obj == null) {
      return false;
    }
    return (Boolean)invoke(obj, ReflectionHelper.args(checkKey), 240909425290097016L, clientId);
  }

  static @NotNull LicenseStatus resolveStatus(@NotNull Configuration d, long clientId) {
    long sessionKey = clientId ^ 0x49a6fbc251a8L;
    long clientSessionKey = clientId ^ 0x6dc87233fec1L;
    long firstCheckKey = clientId ^ 0x7181c68d7e6dL;
    long nodeKey = clientId ^ 0x6e1396317748L;
    // Splits nodeKey into three parts, the reverse of the packing in dispatch: bits 32..63, bits
    // 16..31, and bits 0..15, the last passed as a short.
    int nodeHigh = (int)(nodeKey >>> 32);
    int nodeMiddle = (int)(nodeKey << 32 >>> 48);
    int nodeLow = (int)(nodeKey << 48 >>> 48);
    long secondCheckKey = clientId ^ 0xcdff5c82b29L;
    long thirdCheckKey = clientId ^ 0x7394caa5223aL;
    long fourthCheckKey = clientId ^ 0x24fb0eef02f4L;
    int fourthHigh = (int)(fourthCheckKey >>> 32);
    int fourthMiddle = (int)(fourthCheckKey << 32 >>> 48);
    int fourthLow = (int)(fourthCheckKey << 48 >>> 48);
    long fifthCheckKey = clientId ^ 0xc118b6f5b21L;
    long sixthCheckKey = clientId ^ 0x183921ad7d76L;

    // Checks run in a fixed order and the first one that holds decides the status. A missing
    // session, client session or node all return the same static field.
    ClientSession3 session = (ClientSession3)invoke(d, ReflectionHelper.args(sessionKey), 4829194758810152365L, clientId);
    if (session == null) {
      return (LicenseStatus)staticField(4671635763419542010L, clientId);
    }
    ClientSession2 clientSession = (ClientSession2)invoke(d, ReflectionHelper.args(session, clientSessionKey),
                                                          4893161116757758442L, clientId);
    if (clientSession == null) {
      return (LicenseStatus)staticField(4671635763419542010L, clientId);
    }
    // This check on the client session comes before the node is looked up, so it wins over every
    // node check.
    if ((Boolean)invoke(clientSession, ReflectionHelper.args(firstCheckKey), 4876946376189026838L, clientId)) {
      return (LicenseStatus)staticField(4671685861702624820L, clientId);
    }
    ModelNode node = (ModelNode)invoke(clientSession, ReflectionHelper.args(nodeHigh, nodeMiddle, (short)nodeLow),
                                       4893635553626705384L, clientId);
    if (node == null) {
      return (LicenseStatus)staticField(4671635763419542010L, clientId);
    }
    // The five node checks are tried in turn; reordering them changes the status returned when
    // more than one holds.
    if ((Boolean)invoke(node, ReflectionHelper.args(secondCheckKey), 4623977578946446950L, clientId)) {
      return (LicenseStatus)staticField(4671738574462335863L, clientId);
    }
    if ((Boolean)invoke(node, ReflectionHelper.args(thirdCheckKey), 4623845549142942918L, clientId)) {
      return (LicenseStatus)staticField(4671954435731103788L, clientId);
    }
    if ((Boolean)invoke(node, ReflectionHelper.args(fourthHigh, fourthMiddle, (short)fourthLow), 4623884186335055169L, clientId)) {
      return (LicenseStatus)staticField(4671904123045310263L, clientId);
    }
    if ((Boolean)invoke(node, ReflectionHelper.args(fifthCheckKey), 4623360712645856923L, clientId)) {
      return (LicenseStatus)staticField(4672036812568611401L, clientId);
    }
    if ((Boolean)invoke(node, ReflectionHelper.args(sixthCheckKey), 4624015617101658023L, clientId)) {
      return (LicenseStatus)staticField(4672062407755263221L, clientId);
    }
    // Returned when none of the checks hold.
    return (LicenseStatus)staticField(4671801838330998898L, clientId);
  }

  public static boolean checkApplicationState(long clientId) {
    long callKey = clientId ^ 0x649a3e0c7012L;
    // callKey is split into three parts the same way as in resolveStatus and passed as the
    // argument triple.
    int callHigh = (int)(callKey >>> 32);
    int callMiddle = (int)(callKey << 32 >>> 48);
    int callLow = (int)(callKey << 48 >>> 48);
    Application application = ApplicationManager.getApplication();
    // Asked of the current Application with no arguments; when it answers false the method returns
    // true without making the second call.
    boolean flag = (Boolean)invoke(application, ReflectionHelper.noArgs(), -5292044965414701859L, clientId);
    if (!flag) {
      return true;
    }
    int result = (Integer)invoke(null, ReflectionHelper.args(callHigh, callMiddle, (short)callLow), -5339128768610642742L, clientId);
    // Any nonzero result counts as true, including negative values.
    return result != 0;
  }

  static @Nls @NotNull String getVersionInfo(@NotNull int i, int j, short s, @NotNull Configuration d) {
    // Packs i, j and s into one long with the same layout as dispatch; this value serves both as
    // the key source and as the resolution key.
    long u = (long)i << 32 | ((long)j << 48) >>> 32 | ((long)s << 48) >>> 48;
    long nameKey = u ^ 0x684e24c945b0L;
    long messageKey = u ^ 0x9683f08da8cL;

    Object source = invoke(d, ReflectionHelper.args(nameKey), 6277066686378391989L, u);
    // The value read from d is wrapped, mapped through a function that asks d for each session's
    // string, and then resolved with a supplier as the fallback.
    Object wrapped = invoke(null, ReflectionHelper.args(source), 6332099115195305202L, u);
    Object mapped = invoke(wrapped, ReflectionHelper.args((Function<ClientSession3, String>)session -> {
      // The lambda resolves its call with a fixed key instead of u, so it does not depend on the
      // method's arguments.
      long lambdaKey = 97347948725525L;
      return (String)invoke(d, ReflectionHelper.args(session), 4933074326446948792L, lambdaKey);
    }), 6332160420693606829L, u);
    String mainVersion = (String)invoke(mapped, ReflectionHelper.args((Supplier<String>)() -> ApplicationInfoImpl.getShadowInstance()
      .getVersionName()), 6110466280071973492L, u);

    // A null, empty or whitespace-only result produces the message from the first pattern with no
    // arguments.
    if (StringUtil.isEmptyOrSpaces(mainVersion)) {
      String pattern = decodeString(1522246980 - (char)-2026, 1522246980 - (char)-14795, (int)u);
      return (String)invoke(null, ReflectionHelper.args(pattern, messageKey, new Object[0]), 6280668156424218795L, u);
    }

    // long names are cut to 24 characters plus a suffix
    if (mainVersion.length() > 25) {
      // The threshold is 25 but the cut keeps 24, so a 25-character name stays whole while a
      // 26-character name becomes 24 characters plus the suffix.
      mainVersion = mainVersion.substring(0, 24) + decodeString(1522246980 - (char)-2027, 1522246980 - (char)-17377, (int)u);
    }

    String pattern = decodeString(1522246980 - (char)-2024, -1522246980 - -(char)-16457, (int)u);
    // The message is built from the second pattern with the possibly shortened name as its only
    // argument.
    return (String)invoke(null, ReflectionHelper.args(pattern, messageKey, new Object[]{mainVersion}), 6280668156424218795L, u);
  }

  public static @NotNull @Unmodifiable List getDisabledCommercialPlugins(long clientId) {
    // clientId is not read. The filter keeps plugins that are disabled and have a non-null product
    // code, and the result is empty when none qualify.
    return ContainerUtil.filter(PluginManager.getPlugins(), (IdeaPluginDescriptor plugin) -> {
      if (plugin.isEnabled()) {
        return false;
      }
      else {
        return plugin.getProductCode() != null;
      }
    });
  }

  // Looks up the method behind the key pair and calls it, passing on what the target throws.
  private static Object invoke(Object target, Object[] args, long methodKey, long key) {
    // The method is resolved on every call; a null target is used for static methods.
    Method method = ReflectionHelper.method(methodKey, key);
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      // Rethrows the exception raised by the called method itself, checked or not, so callers see
      // that exception rather than the reflection wrapper.
      throw sneakyThrow(e.getTargetException());
    }
    catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  private static Object staticField(long fieldKey, long key) {
    try {
      // get(null) reads a static field; the field is resolved from the key pair on each call.
      return ReflectionHelper.field(fieldKey, key).get(null);
    }
    catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  // Decodes a table entry once and caches it.
  private static String decodeString(int index, int seed, int key) {
    // The slot is the low 16 bits of index ^ key ^ 0xfffffb5a and must fall within 0..23 for both
    // arrays.
    int slot = (index ^ key ^ 0xfffffb5a) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] str = encodedStrings[slot].toCharArray();

      int xor;
      // The low byte of the entry's first char selects a value from a 256-entry table; default
      // covers 255.
      switch (str[0] & 0xFF) {
        case 0 -> xor = 212;
        case 1 -> xor = 80;
        case 2 -> xor = 16;
        case 3 -> xor = 211;
        case 4 -> xor = 39;
        case 5 -> xor = 92;
        case 6 -> xor = 135;
        case 7 -> xor = 64;
        case 8 -> xor = 230;
        case 9 -> xor = 222;
        case 10 -> xor = 151;
        case 11 -> xor = 76;
        case 12 -> xor = 63;
        case 13 -> xor = 117;
        case 14 -> xor = 101;
        case 15 -> xor = 223;
        case 16 -> xor = 178;
        case 17 -> xor = 205;
        case 18 -> xor = 215;
        case 19 -> xor = 19;
        case 20 -> xor = 13;
        case 21 -> xor = 40;
        case 22 -> xor = 250;
        case 23 -> xor = 174;
        case 24 -> xor = 110;
        case 25 -> xor = 210;
        case 26 -> xor = 96;
        case 27 -> xor = 204;
        case 28 -> xor = 138;
        case 29 -> xor = 74;
        case 30 -> xor = 187;
        case 31 -> xor = 116;
        case 32 -> xor = 9;
        case 33 -> xor = 28;
        case 34 -> xor = 1;
        case 35 -> xor = 108;
        case 36 -> xor = 115;
        case 37 -> xor = 248;
        case 38 -> xor = 128;
        case 39 -> xor = 149;
        case 40 -> xor = 144;
        case 41 -> xor = 140;
        case 42 -> xor = 208;
        case 43 -> xor = 238;
        case 44 -> xor = 29;
        case 45 -> xor = 147;
        case 46 -> xor = 150;
        case 47 -> xor = 131;
        case 48 -> xor = 188;
        case 49 -> xor = 201;
        case 50 -> xor = 227;
        case 51 -> xor = 53;
        case 52 -> xor = 10;
        case 53 -> xor = 107;
        case 54 -> xor = 198;
        case 55 -> xor = 44;
        case 56 -> xor = 35;
        case 57 -> xor = 214;
        case 58 -> xor = 12;
        case 59 -> xor = 141;
        case 60 -> xor = 70;
        case 61 -> xor = 218;
        case 62 -> xor = 100;
        case 63 -> xor = 153;
        case 64 -> xor = 25;
        case 65 -> xor = 82;
        case 66 -> xor = 157;
        case 67 -> xor = 192;
        case 68 -> xor = 239;
        case 69 -> xor = 104;
        case 70 -> xor = 244;
        case 71 -> xor = 90;
        case 72 -> xor = 50;
        case 73 -> xor = 46;
        case 74 -> xor = 186;
        case 75 -> xor = 3;
        case 76 -> xor = 122;
        case 77 -> xor = 242;
        case 78 -> xor = 79;
        case 79 -> xor = 129;
        case 80 -> xor = 126;
        case 81 -> xor = 95;
        case 82 -> xor = 32;
        case 83 -> xor = 85;
        case 84 -> xor = 86;
        case 85 -> xor = 72;
        case 86 -> xor = 182;
        case 87 -> xor = 43;
        case 88 -> xor = 160;
        case 89 -> xor = 56;
        case 90 -> xor = 234;
        case 91 -> xor = 103;
        case 92 -> xor = 194;
        case 93 -> xor = 243;
        case 94 -> xor = 125;
        case 95 -> xor = 75;
        case 96 -> xor = 136;
        case 97 -> xor = 0;
        case 98 -> xor = 17;
        case 99 -> xor = 38;
        case 100 -> xor = 59;
        case 101 -> xor = 155;
        case 102 -> xor = 127;
        case 103 -> xor = 191;
        case 104 -> xor = 89;
        case 105 -> xor = 181;
        case 106 -> xor = 246;
        case 107 -> xor = 254;
        case 108 -> xor = 167;
        case 109 -> xor = 120;
        case 110 -> xor = 2;
        case 111 -> xor = 133;
        case 112 -> xor = 166;
        case 113 -> xor = 137;
        case 114 -> xor = 66;
        case 115 -> xor = 26;
        case 116 -> xor = 249;
        case 117 -> xor = 219;
        case 118 -> xor = 241;
        case 119 -> xor = 112;
        case 120 -> xor = 162;
        case 121 -> xor = 60;
        case 122 -> xor = 195;
        case 123 -> xor = 68;
        case 124 -> xor = 139;
        case 125 -> xor = 69;
        case 126 -> xor = 77;
        case 127 -> xor = 171;
        case 128 -> xor = 5;
        case 129 -> xor = 145;
        case 130 -> xor = 134;
        case 131 -> xor = 111;
        case 132 -> xor = 206;
        case 133 -> xor = 123;
        case 134 -> xor = 83;
        case 135 -> xor = 45;
        case 136 -> xor = 253;
        case 137 -> xor = 57;
        case 138 -> xor = 84;
        case 139 -> xor = 200;
        case 140 -> xor = 51;
        case 141 -> xor = 99;
        case 142 -> xor = 58;
        case 143 -> xor = 118;
        case 144 -> xor = 229;
        case 145 -> xor = 220;
        case 146 -> xor = 4;
        case 147 -> xor = 54;
        case 148 -> xor = 232;
        case 149 -> xor = 18;
        case 150 -> xor = 158;
        case 151 -> xor = 159;
        case 152 -> xor = 97;
        case 153 -> xor = 235;
        case 154 -> xor = 156;
        case 155 -> xor = 224;
        case 156 -> xor = 142;
        case 157 -> xor = 78;
        case 158 -> xor = 148;
        case 159 -> xor = 161;
        case 160 -> xor = 31;
        case 161 -> xor = 213;
        case 162 -> xor = 163;
        case 163 -> xor = 247;
        case 164 -> xor = 197;
        case 165 -> xor = 65;
        case 166 -> xor = 42;
        case 167 -> xor = 27;
        case 168 -> xor = 14;
        case 169 -> xor = 121;
        case 170 -> xor = 233;
        case 171 -> xor = 217;
        case 172 -> xor = 143;
        case 173 -> xor = 132;
        case 174 -> xor = 23;
        case 175 -> xor = 185;
        case 176 -> xor = 98;
        case 177 -> xor = 102;
        case 178 -> xor = 93;
        case 179 -> xor = 8;
        case 180 -> xor = 202;
        case 181 -> xor = 105;
        case 182 -> xor = 30;
        case 183 -> xor = 179;
        case 184 -> xor = 199;
        case 185 -> xor = 183;
        case 186 -> xor = 209;
        case 187 -> xor = 88;
        case 188 -> xor = 61;
        case 189 -> xor = 175;
        case 190 -> xor = 106;
        case 191 -> xor = 15;
        case 192 -> xor = 236;
        case 193 -> xor = 94;
        case 194 -> xor = 113;
        case 195 -> xor = 119;
        case 196 -> xor = 34;
        case 197 -> xor = 228;
        case 198 -> xor = 237;
        case 199 -> xor = 255;
        case 200 -> xor = 6;
        case 201 -> xor = 11;
        case 202 -> xor = 124;
        case 203 -> xor = 81;
        case 204 -> xor = 67;
        case 205 -> xor = 62;
        case 206 -> xor = 245;
        case 207 -> xor = 221;
        case 208 -> xor = 184;
        case 209 -> xor = 170;
        case 210 -> xor = 20;
        case 211 -> xor = 49;
        case 212 -> xor = 172;
        case 213 -> xor = 47;
        case 214 -> xor = 55;
        case 215 -> xor = 41;
        case 216 -> xor = 193;
        case 217 -> xor = 114;
        case 218 -> xor = 109;
        case 219 -> xor = 146;
        case 220 -> xor = 52;
        case 221 -> xor = 180;
        case 222 -> xor = 169;
        case 223 -> xor = 231;
        case 224 -> xor = 207;
        case 225 -> xor = 22;
        case 226 -> xor = 91;
        case 227 -> xor = 37;
        case 228 -> xor = 176;
        case 229 -> xor = 164;
        case 230 -> xor = 203;
        case 231 -> xor = 7;
        case 232 -> xor = 177;
        case 233 -> xor = 252;
        case 234 -> xor = 216;
        case 235 -> xor = 152;
        case 236 -> xor = 71;
        case 237 -> xor = 73;
        case 238 -> xor = 33;
        case 239 -> xor = 87;
        case 240 -> xor = 226;
        case 241 -> xor = 154;
        case 242 -> xor = 130;
        case 243 -> xor = 48;
        case 244 -> xor = 168;
        case 245 -> xor = 196;
        case 246 -> xor = 189;
        case 247 -> xor = 21;
        case 248 -> xor = 24;
        case 249 -> xor = 190;
        case 250 -> xor = 240;
        case 251 -> xor = 225;
        case 252 -> xor = 36;
        case 253 -> xor = 251;
        case 254 -> xor = 165;
        default -> xor = 173;
      }

      // Both starting keys come from seed ^ key minus xor, wrapped into 0..255. For example, with
      // a low byte of 10 and xor 20, evenKey is 10 - 20 + 256 = 246. oddKey uses the second byte.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - xor;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - xor;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. After each char, its key is rotated right by 3
      // within 8 bits and XORed with the decoded char, so each char depends on all earlier chars
      // of the same parity; for example, a key of 1 rotates to 32.
      for (int k = 0; k < str.length; k++) {
        if (k % 2 == 0) {
          str[k] = (char)(str[k] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ str[k]) & 0xff;
        }
        else {
          str[k] = (char)(str[k] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ str[k]) & 0xff;
        }
      }

      // Only a completed decode is cached, so later calls with the same slot skip the work.
      decodedStrings[slot] = new String(str).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * The unchecked cast is erased at run time, so any Throwable leaves without being declared. The
   * RuntimeException return type lets callers write throw sneakyThrow(...), although the method
   * never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
