/*
 * Builds a read-only settings record from the child nodes of a DOM element: a name, an address, a
 * description, a version and a list of ConfigEntry objects. The public load method is the only way
 * to create an instance. It walks the nodes and matches each element's tag against names that
 * decryptString recovers from a cached chunk table. It then gets each value by calling a static
 * method that EncodedStringTable resolves by reflection. The getters also go through
 * EncodedStringTable, reading fields reflectively with a caller-supplied key. Any throwable from
 * these paths reaches the caller unchanged through sneakyThrow.
 */
package com.jetbrains.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jetbrains.codeWithMe.model.EncodedStringTable;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds one parsed settings record whose fields are fixed at construction. The private constructor
 * means load is the only factory.
 */
public class RemoteSettings {
    /**
     * The list is wrapped with Collections.unmodifiableList, which gives a read-only view rather
     * than a copy. Later changes to the list the caller passed in would still show through
     * entries.
     */
    private RemoteSettings(String name, String address, String description, String version, List<ConfigEntry> entries) {
        this.name = name;
        this.address = address;
        this.description = description;
        this.version = version;
        this.entries = Collections.unmodifiableList(entries);
    }

    private final String name;
    private final String address;
    private final String description;
    private final String version;
    /**
     * Read-only view of the parsed entries; add, remove or set on it throws
     * UnsupportedOperationException.
     */
    private final List<ConfigEntry> entries;

    /**
     * Collects one ConfigEntry for each child element whose tag matches the decoded entry tag,
     * ignoring case. Text, comment and other non-Element nodes are skipped. Only the low 32 bits
     * of __key are passed to decryptString, so the upper half of the key has no effect on which
     * tags or attributes are matched. The result keeps document order and is returned as a raw
     * List.
     */
    private static List parseEntries(long __key, final NodeList node) {
        final ArrayList<ConfigEntry> entries = new ArrayList<ConfigEntry>();
        for (int i = 0; i < node.getLength(); i++) {
            final Node item = node.item(i);
            if (item instanceof Element) {
                final Element element = (Element) item;
                // The entry tag name is decoded on each pass of the loop, but decryptString caches
                // by index, so only the first call does the XOR work.
                if (decryptString(1883738040 + 23338, 1883738040 + 18096, (int) __key).equalsIgnoreCase(element.getTagName())) {
                    String enabled = element.getAttribute(decryptString(1883738040 + 23339, 1883738040 + 24427, (int) __key));
                    // a missing or empty flag counts as enabled
                    if (enabled != null && !enabled.isEmpty() && !Boolean.parseBoolean(enabled)) {
                        continue;
                    }
                    // Host and vendor are read before the other two attributes because they are
                    // the ones that decide whether an entry is kept.
                    String host = element.getAttribute(decryptString(1883738040 + 23336, -1883738040 - 2268, (int) __key));
                    String vendor = element.getAttribute(decryptString(1883738040 + 23337, -1883738040 - 10130, (int) __key));
                    // An element is added only when both host and vendor are non-null; the two
                    // other attributes are passed through as read. The constructor argument order
                    // is host, the two extra attributes, then vendor.
                    if (host != null && vendor != null) {
                        entries.add(new ConfigEntry(host,
                                element.getAttribute(decryptString(1883738040 + 23342, 1883738040 + 20578, (int) __key)),
                                element.getAttribute(decryptString(1883738040 + 23343, -1883738040 - 2815, (int) __key)),
                                vendor));
                    }
                }
            }
        }
        return entries;
    }

    /**
     * The 64-bit key arrives split into three parts in an unusual parameter order: high int, node
     * list, middle int, low short. The middle and low parts each contribute only their low 16
     * bits.
     */
    public static RemoteSettings load(
            final int keyHigh, final NodeList node, final int keyMid,
            final short keyLow
    ) throws Exception {
        try {
            // Packs the parts as keyHigh in bits 32–63, the low 16 bits of keyMid in bits 16–31
            // and keyLow in bits 0–15. Shifting left by 48 and then unsigned right throws away
            // sign-extension bits. Example: keyHigh=1, keyMid=2, keyLow=3 gives
            // 0x0000000100020003, and keyLow=-1 gives 0xFFFF in the low bits, not all ones.
            final long __key = (((long) keyHigh << 32) | (((long) keyMid << 48) >>> 32) | (((long) keyLow << 48) >>> 48));
            String name = null;
            String address = null;
            String description = null;
            String version = null;
            List<ConfigEntry> entries = null;
            // Two keys are derived by XOR with fixed constants. textKey goes with the four
            // single-text elements and entriesKey with the entries element, so each lookup is
            // handed a key that differs from the main one.
            final long textKey = __key ^ 0x4f08b87b1e51L;
            final long entriesKey = __key ^ 0x568d0af52911L;

            // Each direct child element is checked against five tag names, ignoring case. When a
            // tag appears more than once, the last occurrence wins, because every branch
            // overwrites its variable. Elements that match no name are ignored.
            for (int i = 0; i < node.getLength(); i++) {
                final Node item = node.item(i);

                if (item instanceof Element) {
                    final Element element = (Element) item;
                    final String tagName = element.getTagName();

                    // element values are read through methods resolved by the reflection table
                    if (decryptString(2058585420 - (char) -16041, 2058585420 - (char) -25434, (int) __key).equalsIgnoreCase(tagName)) {
                        // The argument array for the reflective call is built from the element
                        // itself and textKey. The method found next is invoked as static, since
                        // the receiver is null.
                        Object[] args = EncodedStringTable.unpackArgs(element, textKey);
                        // The same method identifier is used for name, address, description and
                        // version. All four text fields are therefore extracted the same way, and
                        // only the tag that matched decides which variable receives the result.
                        Method method = EncodedStringTable.findMethod(-6321586044318151424L, __key);
                        try {
                            name = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            // Unwraps the reflection wrapper so that the exception actually thrown
                            // by the invoked method propagates, rather than
                            // InvocationTargetException.
                            throw e.getTargetException();
                        }
                    } else if (decryptString(2058585420 - (char) -16040, -2058585420 - -(char) -15931, (int) __key).equalsIgnoreCase(tagName)) {
                        Object[] args = EncodedStringTable.unpackArgs(element, textKey);
                        Method method = EncodedStringTable.findMethod(-6321586044318151424L, __key);
                        try {
                            address = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (decryptString(2058585420 - (char) -16047, 2058585420 - (char) -29608, (int) __key).equalsIgnoreCase(tagName)) {
                        Object[] args = EncodedStringTable.unpackArgs(element, textKey);
                        Method method = EncodedStringTable.findMethod(-6321586044318151424L, __key);
                        try {
                            description = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (decryptString(2058585420 - (char) -16046, -2058585420 - -(char) -4650, (int) __key).equalsIgnoreCase(tagName)) {
                        Object[] args = EncodedStringTable.unpackArgs(element, textKey);
                        Method method = EncodedStringTable.findMethod(-6321586044318151424L, __key);
                        try {
                            version = (String) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } else if (decryptString(2058585420 - (char) -16045, 2058585420 - (char) -16073, (int) __key).equalsIgnoreCase(tagName)) {
                        // The entries element is handled differently: its child node list, not the
                        // element, is unpacked together with entriesKey. A second method
                        // identifier is used, and the result is cast to List.
                        Object[] args = EncodedStringTable.unpackNodeArgs(entriesKey, element.getChildNodes());
                        Method method = EncodedStringTable.findMethod(-6321550297292059157L, __key);
                        try {
                            entries = (List) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
            }

            // Each of the four text fields must have been found, or loading fails with an
            // Exception whose message is decoded from the table. The entries list is not checked
            // here. A document lacking any one of the four tags never reaches the constructor.
            if (name == null) throw new Exception(decryptString(2058585420 - (char) -16044, 2058585420 - (char) -27202, (int) __key));
            if (address == null) throw new Exception(decryptString(2058585420 - (char) -16051, 2058585420 - (char) -7213, (int) __key));
            if (description == null) throw new Exception(decryptString(2058585420 - (char) -16050, -2058585420 - -(char) -5272, (int) __key));
            if (version == null) throw new Exception(decryptString(2058585420 - (char) -16049, -2058585420 - -(char) -4627, (int) __key));

            // Values are passed in the constructor's order: name, address, description, version,
            // entries.
            return new RemoteSettings(name, address, description, version, entries);
        } catch (Throwable t) {
            // Every throwable from the body, including the unwrapped targets above and the
            // missing-field Exceptions, is rethrown as-is through sneakyThrow instead of being
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the trimmed value of the element's first child node, or null when the element has no
     * children. The key parameter is not read.
     */
    private static String readText(Element element, final long key) {
        String value = null;
        final Node firstChild = element.getFirstChild();
        if (firstChild != null) {
            // Only the first child is consulted. If the text is split, for example by a comment
            // node between two text runs, only the first run is returned. If the first child is
            // itself an element, getNodeValue yields null.
            value = firstChild.getNodeValue();
        }

        if (value != null) {
            // Leading and trailing whitespace is removed. An element that holds only whitespace
            // therefore gives an empty string, while an element with no children gives null.
            value = value.trim();
        }
        return value;
    }

    /**
     * Packs the three key parts exactly as load does, then reads a private field through a Field
     * object that EncodedStringTable returns for a fixed identifier. Reflection failures propagate
     * unchanged through sneakyThrow.
     */
    public String getAddress(int keyHigh, int keyMid, short keyLow) {
        try {
            return (String) EncodedStringTable.getField(1203227802120392548L, (((long) keyHigh << 32) | (((long) keyMid << 48) >>> 32) | (((long) keyLow << 48) >>> 48))).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Takes the already packed 64-bit key directly instead of three parts. The field is then
     * resolved and read reflectively on this instance.
     */
    public String getVersion(long key) {
        try {
            return (String) EncodedStringTable.getField(4569399458216336731L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same reflective pattern as getVersion, using a different field identifier.
     */
    public String getName(long key) {
        try {
            return (String) EncodedStringTable.getField(7291069141615912167L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same reflective pattern, with its own field identifier and a packed long key.
     */
    public String getDescription(long key) {
        try {
            return (String) EncodedStringTable.getField(8347769000141410024L, key).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses the split-key form, like getAddress. The returned object is whatever list the field
     * holds, typed as a raw List.
     */
    public List getEntries(int keyHigh, int keyMid, short keyLow) {
        try {
            return (List) EncodedStringTable.getField(8120187790731411919L, (((long) keyHigh << 32) | (((long) keyMid << 48) >>> 32) | (((long) keyLow << 48) >>> 48))).get(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decrypts the chunk selected by id and key, caching the result
    private static java.lang.String decryptString(int id, int salt, int key) {
        // Selects the cache slot by XOR-ing id, key and a fixed constant and keeping the low 16
        // bits. The result must land in 0–14 to index the 15-slot arrays, so id and key must be
        // supplied as a matching pair.
        int index = (id ^ key ^ 0x6e9b) & 0xffff;
        // A slot is decoded only once. Later calls with the same index return the cached interned
        // string, even if they pass a different salt.
        if (s_indexes[index] == null) {
            char[] chars = s_chunks[index].toCharArray();
            // The per-chunk offset depends only on the chunk's first character, so the chunk must
            // not be empty.
            int shift = chunkShift(chars);
            int mixed = salt ^ key;
            // The two running keys start from the low byte and the second byte of salt XOR key,
            // minus the offset, wrapped into 0–255. Example: low byte 10 with offset 20 gives -10,
            // then 246.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey = evenKey + 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey = oddKey + 256;
            }

            // Even and odd positions use separate running keys, so the two interleaved character
            // streams are decoded independently.
            for (int pos = 0; pos < chars.length; pos = pos + 1) {
                if (pos % 2 == 0) {
                    chars[pos] ^= evenKey;
                    // The key becomes an 8-bit rotate-left by 5, XOR-ed with the character just
                    // decoded, and masked to 8 bits. Example: key 0x81 rotates to 0x30 before the
                    // XOR. Each output therefore depends on every earlier character in the same
                    // stream.
                    evenKey = ((evenKey << 5 | evenKey >>> 3) ^ chars[pos]) & 0xFF;
                } else {
                    chars[pos] ^= oddKey;
                    oddKey = ((oddKey << 5 | oddKey >>> 3) ^ chars[pos]) & 0xFF;
                }
            }

            // The decoded text is interned and stored, so equal strings from different slots share
            // one instance.
            s_indexes[index] = new String(chars).intern();
        }

        return s_indexes[index];
    }

    // Substitution value chosen by the first character of a chunk
    private static int chunkShift(char[] chars) {
        int shift;

        // Only the low 8 bits of the first character matter. Values 0–254 have explicit cases, so
        // the default branch is reached only for 255.
        switch (chars[0] & 255) {
            case 0:
                shift = 202;
                break;
            case 1:
                shift = 77;
                break;
            case 2:
                shift = 132;
                break;
            case 3:
                shift = 51;
                break;
            case 4:
                shift = 138;
                break;
            case 5:
                shift = 231;
                break;
            case 6:
                shift = 195;
                break;
            case 7:
                shift = 210;
                break;
            case 8:
                shift = 146;
                break;
            case 9:
                shift = 76;
                break;
            case 10:
                shift = 176;
                break;
            case 11:
                shift = 178;
                break;
            case 12:
                shift = 34;
                break;
            case 13:
                shift = 226;
                break;
            case 14:
                shift = 54;
                break;
            case 15:
                shift = 139;
                break;
            case 16:
                shift = 204;
                break;
            case 17:
                shift = 72;
                break;
            case 18:
                shift = 149;
                break;
            case 19:
                shift = 50;
                break;
            case 20:
                shift = 112;
                break;
            case 21:
                shift = 156;
                break;
            case 22:
                shift = 144;
                break;
            case 23:
                shift = 252;
                break;
            case 24:
                shift = 188;
                break;
            case 25:
                shift = 172;
                break;
            case 26:
                shift = 187;
                break;
            case 27:
                shift = 160;
                break;
            case 28:
                shift = 20;
                break;
            case 29:
                shift = 203;
                break;
            case 30:
                shift = 163;
                break;
            case 31:
                shift = 18;
                break;
            case 32:
                shift = 100;
                break;
            case 33:
                shift = 254;
                break;
            case 34:
                shift = 233;
                break;
            case 35:
                shift = 220;
                break;
            case 36:
                shift = 243;
                break;
            case 37:
                shift = 158;
                break;
            case 38:
                shift = 41;
                break;
            case 39:
                shift = 179;
                break;
            case 40:
                shift = 128;
                break;
            case 41:
                shift = 37;
                break;
            case 42:
                shift = 97;
                break;
            case 43:
                shift = 142;
                break;
            case 44:
                shift = 49;
                break;
            case 45:
                shift = 99;
                break;
            case 46:
                shift = 57;
                break;
            case 47:
                shift = 192;
                break;
            case 48:
                shift = 135;
                break;
            case 49:
                shift = 89;
                break;
            case 50:
                shift = 227;
                break;
            case 51:
                shift = 126;
                break;
            case 52:
                shift = 234;
                break;
            case 53:
                shift = 24;
                break;
            case 54:
                shift = 73;
                break;
            case 55:
                shift = 183;
                break;
            case 56:
                shift = 117;
                break;
            case 57:
                shift = 71;
                break;
            case 58:
                shift = 161;
                break;
            case 59:
                shift = 118;
                break;
            case 60:
                shift = 3;
                break;
            case 61:
                shift = 106;
                break;
            case 62:
                shift = 229;
                break;
            case 63:
                shift = 36;
                break;
            case 64:
                shift = 11;
                break;
            case 65:
                shift = 197;
                break;
            case 66:
                shift = 94;
                break;
            case 67:
                shift = 27;
                break;
            case 68:
                shift = 70;
                break;
            case 69:
                shift = 74;
                break;
            case 70:
                shift = 189;
                break;
            case 71:
                shift = 87;
                break;
            case 72:
                shift = 15;
                break;
            case 73:
                shift = 191;
                break;
            case 74:
                shift = 209;
                break;
            case 75:
                shift = 93;
                break;
            case 76:
                shift = 127;
                break;
            case 77:
                shift = 164;
                break;
            case 78:
                shift = 122;
                break;
            case 79:
                shift = 248;
                break;
            case 80:
                shift = 185;
                break;
            case 81:
                shift = 239;
                break;
            case 82:
                shift = 95;
                break;
            case 83:
                shift = 174;
                break;
            case 84:
                shift = 162;
                break;
            case 85:
                shift = 39;
                break;
            case 86:
                shift = 213;
                break;
            case 87:
                shift = 253;
                break;
            case 88:
                shift = 31;
                break;
            case 89:
                shift = 29;
                break;
            case 90:
                shift = 59;
                break;
            case 91:
                shift = 86;
                break;
            case 92:
                shift = 245;
                break;
            case 93:
                shift = 145;
                break;
            case 94:
                shift = 255;
                break;
            case 95:
                shift = 184;
                break;
            case 96:
                shift = 121;
                break;
            case 97:
                shift = 201;
                break;
            case 98:
                shift = 148;
                break;
            case 99:
                shift = 236;
                break;
            case 100:
                shift = 140;
                break;
            case 101:
                shift = 64;
                break;
            case 102:
                shift = 109;
                break;
            case 103:
                shift = 154;
                break;
            case 104:
                shift = 4;
                break;
            case 105:
                shift = 17;
                break;
            case 106:
                shift = 35;
                break;
            case 107:
                shift = 61;
                break;
            case 108:
                shift = 134;
                break;
            case 109:
                shift = 38;
                break;
            case 110:
                shift = 175;
                break;
            case 111:
                shift = 2;
                break;
            case 112:
                shift = 129;
                break;
            case 113:
                shift = 107;
                break;
            case 114:
                shift = 199;
                break;
            case 115:
                shift = 60;
                break;
            case 116:
                shift = 218;
                break;
            case 117:
                shift = 44;
                break;
            case 118:
                shift = 167;
                break;
            case 119:
                shift = 242;
                break;
            case 120:
                shift = 28;
                break;
            case 121:
                shift = 223;
                break;
            case 122:
                shift = 8;
                break;
            case 123:
                shift = 53;
                break;
            case 124:
                shift = 101;
                break;
            case 125:
                shift = 198;
                break;
            case 126:
                shift = 130;
                break;
            case 127:
                shift = 216;
                break;
            case 128:
                shift = 150;
                break;
            case 129:
                shift = 205;
                break;
            case 130:
                shift = 19;
                break;
            case 131:
                shift = 200;
                break;
            case 132:
                shift = 206;
                break;
            case 133:
                shift = 137;
                break;
            case 134:
                shift = 214;
                break;
            case 135:
                shift = 143;
                break;
            case 136:
                shift = 219;
                break;
            case 137:
                shift = 84;
                break;
            case 138:
                shift = 141;
                break;
            case 139:
                shift = 235;
                break;
            case 140:
                shift = 246;
                break;
            case 141:
                shift = 212;
                break;
            case 142:
                shift = 90;
                break;
            case 143:
                shift = 225;
                break;
            case 144:
                shift = 157;
                break;
            case 145:
                shift = 240;
                break;
            case 146:
                shift = 170;
                break;
            case 147:
                shift = 83;
                break;
            case 148:
                shift = 22;
                break;
            case 149:
                shift = 171;
                break;
            case 150:
                shift = 133;
                break;
            case 151:
                shift = 237;
                break;
            case 152:
                shift = 153;
                break;
            case 153:
                shift = 6;
                break;
            case 154:
                shift = 111;
                break;
            case 155:
                shift = 168;
                break;
            case 156:
                shift = 165;
                break;
            case 157:
                shift = 108;
                break;
            case 158:
                shift = 16;
                break;
            case 159:
                shift = 228;
                break;
            case 160:
                shift = 48;
                break;
            case 161:
                shift = 69;
                break;
            case 162:
                shift = 0;
                break;
            case 163:
                shift = 247;
                break;
            case 164:
                shift = 43;
                break;
            case 165:
                shift = 250;
                break;
            case 166:
                shift = 208;
                break;
            case 167:
                shift = 152;
                break;
            case 168:
                shift = 58;
                break;
            case 169:
                shift = 215;
                break;
            case 170:
                shift = 105;
                break;
            case 171:
                shift = 147;
                break;
            case 172:
                shift = 32;
                break;
            case 173:
                shift = 104;
                break;
            case 174:
                shift = 115;
                break;
            case 175:
                shift = 52;
                break;
            case 176:
                shift = 33;
                break;
            case 177:
                shift = 232;
                break;
            case 178:
                shift = 91;
                break;
            case 179:
                shift = 78;
                break;
            case 180:
                shift = 79;
                break;
            case 181:
                shift = 80;
                break;
            case 182:
                shift = 92;
                break;
            case 183:
                shift = 56;
                break;
            case 184:
                shift = 67;
                break;
            case 185:
                shift = 42;
                break;
            case 186:
                shift = 62;
                break;
            case 187:
                shift = 98;
                break;
            case 188:
                shift = 173;
                break;
            case 189:
                shift = 241;
                break;
            case 190:
                shift = 131;
                break;
            case 191:
                shift = 10;
                break;
            case 192:
                shift = 85;
                break;
            case 193:
                shift = 25;
                break;
            case 194:
                shift = 166;
                break;
            case 195:
                shift = 114;
                break;
            case 196:
                shift = 110;
                break;
            case 197:
                shift = 221;
                break;
            case 198:
                shift = 207;
                break;
            case 199:
                shift = 47;
                break;
            case 200:
                shift = 251;
                break;
            case 201:
                shift = 102;
                break;
            case 202:
                shift = 5;
                break;
            case 203:
                shift = 136;
                break;
            case 204:
                shift = 182;
                break;
            case 205:
                shift = 190;
                break;
            case 206:
                shift = 40;
                break;
            case 207:
                shift = 9;
                break;
            case 208:
                shift = 88;
                break;
            case 209:
                shift = 151;
                break;
            case 210:
                shift = 116;
                break;
            case 211:
                shift = 96;
                break;
            case 212:
                shift = 155;
                break;
            case 213:
                shift = 46;
                break;
            case 214:
                shift = 63;
                break;
            case 215:
                shift = 211;
                break;
            case 216:
                shift = 238;
                break;
            case 217:
                shift = 82;
                break;
            case 218:
                shift = 23;
                break;
            case 219:
                shift = 224;
                break;
            case 220:
                shift = 75;
                break;
            case 221:
                shift = 65;
                break;
            case 222:
                shift = 177;
                break;
            case 223:
                shift = 1;
                break;
            case 224:
                shift = 123;
                break;
            case 225:
                shift = 181;
                break;
            case 226:
                shift = 68;
                break;
            case 227:
                shift = 159;
                break;
            case 228:
                shift = 26;
                break;
            case 229:
                shift = 21;
                break;
            case 230:
                shift = 244;
                break;
            case 231:
                shift = 169;
                break;
            case 232:
                shift = 186;
                break;
            case 233:
                shift = 81;
                break;
            case 234:
                shift = 7;
                break;
            case 235:
                shift = 14;
                break;
            case 236:
                shift = 193;
                break;
            case 237:
                shift = 66;
                break;
            case 238:
                shift = 55;
                break;
            case 239:
                shift = 13;
                break;
            case 240:
                shift = 125;
                break;
            case 241:
                shift = 30;
                break;
            case 242:
                shift = 12;
                break;
            case 243:
                shift = 194;
                break;
            case 244:
                shift = 222;
                break;
            case 245:
                shift = 119;
                break;
            case 246:
                shift = 113;
                break;
            case 247:
                shift = 103;
                break;
            case 248:
                shift = 45;
                break;
            case 249:
                shift = 217;
                break;
            case 250:
                shift = 249;
                break;
            case 251:
                shift = 196;
                break;
            case 252:
                shift = 180;
                break;
            case 253:
                shift = 120;
                break;
            case 254:
                shift = 124;
                break;
            default:
                shift = 230;
        }

        return shift;
    }

    /**
     * Masked chunks produced by the static initializer; decryptString reads one of these by slot
     * index.
     */
    private static final java.lang.String[] s_chunks;
    /**
     * Lazily filled cache of decoded strings, parallel to s_chunks. A null entry means that slot
     * has not been decoded yet.
     */
    private static final java.lang.String[] s_indexes;

    // Splits the two packed blobs into length-prefixed chunks and unmasks each one
    static {
        // Room for exactly 15 chunks across both blobs. More chunks would overflow the array.
        String[] chunks = new String[15];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        // The first chunk's length is given here instead of being read from the blob. Every later
        // chunk is preceded by a one-character length prefix.
        char chunkLength = '\b';
        int pos = -1;
        // Per-blob salt XOR-ed with the cycling mask. The second blob switches to a different
        // salt.
        int salt = 31;
        boolean secondBlob = false;

        while (true) {
            // Advances past the length-prefix character. On the very first pass, pos moves from -1
            // to 0, since that chunk has no prefix.
            pos++;
            char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every seven characters and is combined with the salt. Example:
                // index 8 takes mask 14, which with salt 31 XORs the character with 17.
                switch (index % 7) {
                    case 0:
                        mask = 73;
                        break;
                    case 1:
                        mask = 14;
                        break;
                    case 2:
                        mask = 5;
                        break;
                    case 3:
                        mask = 49;
                        break;
                    case 4:
                        mask = 11;
                        break;
                    case 5:
                        mask = 14;
                        break;
                    default:
                        mask = 125;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (salt ^ mask));
                index++;
            } while (index < chars.length);
            chunks[count++] = new String(chars).intern();

            // After a chunk, pos points at the next length prefix if the blob has more characters.
            // Otherwise the current blob is finished.
            if ((pos += chunkLength) < blobLength) {
                chunkLength = blob.charAt(pos);
                continue;
            }
            if (secondBlob) {
                break;
            }
            // Resets position, first chunk length and salt for the second blob. The loop stops
            // after that blob is exhausted, so exactly two blobs are processed.
            blob = "";
            blobLength = ""
                    .length();
            chunkLength = '%';
            pos = -1;
            salt = 109;
            secondBlob = true;
        }

        s_chunks = chunks;
        // The cache starts empty with one slot per chunk and is filled on demand by decryptString.
        s_indexes = new String[15];
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves
        // without being wrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t) so the compiler sees the path ends; nothing is ever returned.
        throw (T) thrown;
    }

}
