/*
 * Builds a one-line text description of any object from its JavaBean properties: the class's
 * simple name followed by each property name and its text. describe drives the flow. It fetches
 * the class's property list through getCachedProperties, which runs collectProperties and the
 * Introspector only on a cache miss. It then calls each getter and picks the text: getters
 * annotated with TypeMarker are masked, otherwise a per-class formatting method from findHandle is
 * used, else String.valueOf. Both caches are static maps keyed by class and shared by all callers.
 * Most methods take an int/int/short triple that is packed into one long and XORed with constants
 * to derive the keys for nested calls.
 */
package com.jetbrains.reflect;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/**
 * Интроспектор bean-свойств: собирает свойства объекта и строит их строковое представление.
 *
 * <p>Значения свойств, помеченных {@link TypeMarker}, в представлении скрываются.
 * Найденные свойства и методы форматирования кэшируются, чтобы повторные вызовы не дёргали {@link Introspector}.</p>
 */
public class BeanIntrospector {

    /**
     * Property lists per class, filled lazily by getCachedProperties and never evicted, so each
     * class is introspected about once for the life of the JVM.
     */
    private static final ConcurrentHashMap<Class, List<ParamSpec>> propertyCache = new ConcurrentHashMap<>();
    /**
     * Formatting handles per class; only successful lookups are stored, so a class without a
     * formatting method is looked up again on every property.
     */
    private static final ConcurrentHashMap<Class, MethodHandle> handleCache = new ConcurrentHashMap<>();
    // Имена свойств, которые не попадают в описание.
    private static Set<String> knownNames;

    /**
     * The three key parameters take no part in the result; only set membership decides. knownNames
     * is assigned once, at the end of the static initializer.
     */
    public static boolean isKnownName(String name, int keyHigh, int keyMid, short keyLow) {
        return knownNames.contains(name);
    }

    /**
     * Возвращает список значимых свойств, кэшируя результат в {@link #propertyCache}.
     */
    public static List getCachedProperties(int keyHigh, Class<?> type, int keyMid, short keyLow) {
        // Packs the triple into one long: keyHigh fills bits 32 to 63, the low 16 bits of keyMid
        // fill bits 16 to 31, and keyLow fills bits 0 to 15. For example, keyHigh 1, keyMid 2 and
        // keyLow 3 give 0x0000000100020003; shifts bind tighter than the ORs.
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        // The derived key goes to collectProperties, which derives its own keys from it in turn.
        long collectKey = key ^ 0x4a32c6f04c14L;

        // Lookup and store are separate steps, so two threads missing at once may both collect;
        // the later put replaces the earlier list with an equivalent one.
        List<ParamSpec> props = propertyCache.get(type);
        if (props != null) return props;
        // If collection throws, nothing is cached and the RuntimeException reaches the caller.
        props = collectProperties(collectKey, type);
        propertyCache.put(type, props);
        return props;
    }

    /**
     * Собирает метаданные bean-свойств через {@link Introspector} и фильтрует отдельные имена.
     */
    private static List collectProperties(long key, Class<?> type) {
        // производные ключи для вложенных вызовов
        long filterKey = key ^ 0x4fa658c7762bL;
        // These three lines undo the packing used by the public methods. The high part is the top
        // 32 bits, the middle part is bits 16 to 31 and the low part is bits 0 to 15, so packing
        // these values again gives filterKey back.
        int filterHigh = (int) (filterKey >>> 32);
        int filterMid = (int) (filterKey << 32 >>> 48);
        int filterLow = (int) (filterKey << 48 >>> 48);
        // Same split for the key handed to each ParamSpec constructor.
        long specKey = key ^ 0x736c3c5df3b8L;
        int specHigh = (int) (specKey >>> 32);
        int specMid = (int) (specKey << 32 >>> 48);
        int specLow = (int) (specKey << 48 >>> 48);
        try {
            List<ParamSpec> params = new ArrayList<>();
            // Introspector reports inherited properties as well, up through Object, so filtering
            // by name is the only step that drops unwanted ones; the descriptor order returned
            // here is the order describe prints.
            BeanInfo reply = Introspector.getBeanInfo(type);
            PropertyDescriptor[] qwerty = reply.getPropertyDescriptors();
            for (PropertyDescriptor js : qwerty) {

                String propertyName = js.getName();
                // The filter keys are passed along but isKnownName checks only the name.
                if (isKnownName(propertyName, filterHigh, filterMid, (short) filterLow)) {
                    continue;
                }
                // The key pieces are interleaved with the descriptor data in the constructor's
                // argument order: high, mid, name, type, read method, low, write method.
                params.add(new ParamSpec(specHigh, specMid, propertyName, js.getPropertyType(), js.getReadMethod(),
                        (short) specLow, js.getWriteMethod()));
            }
            return params;
        } catch (Exception pt) {
            // Checked introspection failures are rethrown unchecked, so callers need no throws
            // clause.
            throw new RuntimeException(pt);
        }
    }

    /**
     * Ищет у класса метод форматирования значения свойства и кэширует найденный {@link MethodHandle}.
     */
    @Nullable
    private static MethodHandle findHandle(int keyHigh, int keyMid, short keyLow, Class<?> type) throws NoSuchMethodException, IllegalAccessException {
        // The full key is packed, but only its low 32 bits reach lookupString below.
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        // A missing entry yields null and falls through to the reflective lookup.
        MethodHandle h = handleCache.containsKey(type) ? handleCache.get(type) : null;
        if (h != null) return h;
        try {
            MethodHandles.Lookup lk = MethodHandles.lookup();
            // Looks up an instance method on the given class whose name is decoded from the string
            // table, with return type String and a single String parameter.
            MethodHandle fn = lk.findVirtual(type, lookupString(-1344647130 - -13489, -1344647130 - -(char) -24766, (int) key),
                    MethodType.methodType(String.class, String.class, new Class[]{}));
            h = fn;
            // Cached only after findVirtual succeeds, so later calls for this class skip
            // reflection.
            handleCache.put(type, fn);
            return h;
        } catch (ReflectiveOperationException swing) {
            // NoSuchMethodException and IllegalAccessException are both
            // ReflectiveOperationExceptions, so despite the throws clause they end here as null
            // and describe falls back to String.valueOf.
            return null;
        }
    }

    /**
     * Строит строку из имени класса и пар «свойство – значение».
     */
    public static String describe(int keyHigh, int keyMid, short keyLow, Object box) {
        // Same packing as in getCachedProperties; the result feeds the derived keys and the low
        // int used for lookupString.
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        // производные ключи для вложенных вызовов
        long listKey = key ^ 0x6d1e5f6aec19L;
        // Unpacked into a triple for getCachedProperties, which packs it again.
        int listHigh = (int) (listKey >>> 32);
        int listMid = (int) (listKey << 32 >>> 48);
        int listLow = (int) (listKey << 48 >>> 48);
        // These two keys are passed whole to the ParamSpec accessors, unlike the split keys.
        long nameKey = key ^ 0x23bec26ffc29L;
        long getterKey = key ^ 0x7d859018cd58L;
        // Derived once per describe call and reused for every property of the object.
        long handleKey = key ^ 0x7719627973fL;
        int handleHigh = (int) (handleKey >>> 32);
        int handleMid = (int) (handleKey << 32 >>> 48);
        int handleLow = (int) (handleKey << 48 >>> 48);

        StringBuilder builder = new StringBuilder();
        // box must not be null, since getClass would throw NullPointerException; the runtime class
        // is used, so subclass properties are included.
        Class<Object> type = (Class<Object>) box.getClass();
        builder.append(type.getSimpleName()).append("");

        // The separator goes before every entry except the first, so three printed properties get
        // two separators.
        boolean first = true;
        // The returned list is shared through the cache, so this loop only reads it.
        List<ParamSpec> properties = BeanIntrospector.getCachedProperties(listHigh, type, listMid, (short) listLow);
        for (ParamSpec spec : properties) {
            try {
                String name = spec.getName(nameKey);
                Method getter = spec.getReadMethod(getterKey);
                // The getter takes no arguments. IllegalAccessException or
                // InvocationTargetException from it drops this property and the loop continues.
                Object value = getter.invoke(box, new Object[0]);
                String text;
                // The marker is read from the getter method, so annotating a field alone has no
                // effect here.
                Annotation marker = getter.getAnnotation(TypeMarker.class);
                // For marked getters the real value never reaches the output. Null gives a fixed
                // literal; otherwise the value's toString result only decides between that literal
                // and a decoded placeholder.
                if (marker != null) {
                    // помеченные значения не выводятся, показывается только их наличие
                    if (value == null) {
                        text = "";
                    } else {
                        // toString is still called, so its side effects and exceptions happen; an
                        // exception here falls to the Throwable handler and aborts the whole call.
                        text = value.toString();
                        text = text.isEmpty() ? "" : lookupString(972932610 - (char) -19943, -972932610 - -22852, (int) key);
                    }
                } else {
                    // Resolved per property, but after the first success the per-class cache
                    // answers without reflection.
                    MethodHandle handle = findHandle(handleHigh, handleMid, (short) handleLow, type);
                    if (handle != null) {
                        // bindTo makes box the receiver, and the list supplies the remaining
                        // arguments in order: name, then value.
                        Object result = handle.bindTo(box).invokeWithArguments(Arrays.asList(name, value));
                        text = (String) result;
                    } else {
                        // String.valueOf prints a null value as "null" rather than throwing.
                        text = String.valueOf(value);
                    }
                }

                if (!first) {
                    builder.append(lookupString(972932610 - (char) -19944, 972932610 - (char) -21088, (int) key));
                }
                // Each entry is the name, a decoded separator from the string table, then the
                // chosen text.
                builder.append(name).append(lookupString(972932610 - (char) -19945, -972932610 - -31575, (int) key))
                        .append(text).append("");
                // Cleared only after the entry is appended, so a property skipped by the handler
                // below does not take the first slot and no stray separator appears.
                first = false;
            } catch (ReflectiveOperationException e) {
                // Reflective failures are printed and that property is omitted; the description is
                // still returned.
                e.printStackTrace();
            } catch (Throwable t) {
                // Any other failure, including RuntimeExceptions and errors from getters, handles
                // or toString, aborts the call wrapped in RuntimeException.
                throw new RuntimeException(t);
            }
        }
        builder.append("");
        return builder.toString();
    }


    // region encoded strings
    private static final String[] encodedStrings;
    /**
     * Memo parallel to encodedStrings, holding each slot's decoded text once it has been asked
     * for.
     */
    private static final String[] decodedStrings;

    private static String lookupString(int index, int seed, int key) {
        // Callers' index and key must combine to a slot inside the ten-entry tables; only the low
        // 16 bits of the XOR are kept.
        int slot = (index ^ key ^ 0x711A) & 0xFFFF;
        // Decoding happens at most once per slot in the usual case; later calls return the
        // memoized string.
        if (decodedStrings[slot] == null) {
            // The low byte of the first char selects the starting shift from the switch below.
            // Cases 0 to 254 are listed, so default is reached only for 255.
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xFF) {
                case 0: shift = 41; break;
                case 1: shift = 51; break;
                case 2: shift = 72; break;
                case 3: shift = 184; break;
                case 4: shift = 129; break;
                case 5: shift = 234; break;
                case 6: shift = 224; break;
                case 7: shift = 187; break;
                case 8: shift = 148; break;
                case 9: shift = 173; break;
                case 10: shift = 150; break;
                case 11: shift = 250; break;
                case 12: shift = 61; break;
                case 13: shift = 128; break;
                case 14: shift = 15; break;
                case 15: shift = 69; break;
                case 16: shift = 160; break;
                case 17: shift = 57; break;
                case 18: shift = 54; break;
                case 19: shift = 82; break;
                case 20: shift = 189; break;
                case 21: shift = 118; break;
                case 22: shift = 121; break;
                case 23: shift = 116; break;
                case 24: shift = 207; break;
                case 25: shift = 73; break;
                case 26: shift = 252; break;
                case 27: shift = 205; break;
                case 28: shift = 196; break;
                case 29: shift = 174; break;
                case 30: shift = 132; break;
                case 31: shift = 175; break;
                case 32: shift = 154; break;
                case 33: shift = 42; break;
                case 34: shift = 251; break;
                case 35: shift = 223; break;
                case 36: shift = 165; break;
                case 37: shift = 6; break;
                case 38: shift = 192; break;
                case 39: shift = 140; break;
                case 40: shift = 87; break;
                case 41: shift = 28; break;
                case 42: shift = 206; break;
                case 43: shift = 74; break;
                case 44: shift = 203; break;
                case 45: shift = 168; break;
                case 46: shift = 20; break;
                case 47: shift = 75; break;
                case 48: shift = 4; break;
                case 49: shift = 185; break;
                case 50: shift = 145; break;
                case 51: shift = 34; break;
                case 52: shift = 181; break;
                case 53: shift = 37; break;
                case 54: shift = 198; break;
                case 55: shift = 231; break;
                case 56: shift = 78; break;
                case 57: shift = 237; break;
                case 58: shift = 70; break;
                case 59: shift = 43; break;
                case 60: shift = 12; break;
                case 61: shift = 21; break;
                case 62: shift = 136; break;
                case 63: shift = 210; break;
                case 64: shift = 17; break;
                case 65: shift = 86; break;
                case 66: shift = 208; break;
                case 67: shift = 92; break;
                case 68: shift = 133; break;
                case 69: shift = 153; break;
                case 70: shift = 106; break;
                case 71: shift = 123; break;
                case 72: shift = 130; break;
                case 73: shift = 56; break;
                case 74: shift = 35; break;
                case 75: shift = 167; break;
                case 76: shift = 109; break;
                case 77: shift = 139; break;
                case 78: shift = 199; break;
                case 79: shift = 107; break;
                case 80: shift = 40; break;
                case 81: shift = 22; break;
                case 82: shift = 96; break;
                case 83: shift = 26; break;
                case 84: shift = 99; break;
                case 85: shift = 115; break;
                case 86: shift = 85; break;
                case 87: shift = 163; break;
                case 88: shift = 255; break;
                case 89: shift = 176; break;
                case 90: shift = 254; break;
                case 91: shift = 52; break;
                case 92: shift = 230; break;
                case 93: shift = 53; break;
                case 94: shift = 11; break;
                case 95: shift = 151; break;
                case 96: shift = 88; break;
                case 97: shift = 44; break;
                case 98: shift = 60; break;
                case 99: shift = 242; break;
                case 100: shift = 241; break;
                case 101: shift = 3; break;
                case 102: shift = 90; break;
                case 103: shift = 134; break;
                case 104: shift = 220; break;
                case 105: shift = 100; break;
                case 106: shift = 221; break;
                case 107: shift = 191; break;
                case 108: shift = 13; break;
                case 109: shift = 94; break;
                case 110: shift = 101; break;
                case 111: shift = 217; break;
                case 112: shift = 77; break;
                case 113: shift = 142; break;
                case 114: shift = 188; break;
                case 115: shift = 186; break;
                case 116: shift = 238; break;
                case 117: shift = 209; break;
                case 118: shift = 63; break;
                case 119: shift = 155; break;
                case 120: shift = 110; break;
                case 121: shift = 248; break;
                case 122: shift = 98; break;
                case 123: shift = 1; break;
                case 124: shift = 68; break;
                case 125: shift = 62; break;
                case 126: shift = 216; break;
                case 127: shift = 170; break;
                case 128: shift = 244; break;
                case 129: shift = 66; break;
                case 130: shift = 25; break;
                case 131: shift = 215; break;
                case 132: shift = 91; break;
                case 133: shift = 190; break;
                case 134: shift = 124; break;
                case 135: shift = 97; break;
                case 136: shift = 59; break;
                case 137: shift = 8; break;
                case 138: shift = 81; break;
                case 139: shift = 194; break;
                case 140: shift = 122; break;
                case 141: shift = 30; break;
                case 142: shift = 9; break;
                case 143: shift = 32; break;
                case 144: shift = 79; break;
                case 145: shift = 211; break;
                case 146: shift = 0; break;
                case 147: shift = 157; break;
                case 148: shift = 159; break;
                case 149: shift = 197; break;
                case 150: shift = 24; break;
                case 151: shift = 112; break;
                case 152: shift = 227; break;
                case 153: shift = 83; break;
                case 154: shift = 23; break;
                case 155: shift = 5; break;
                case 156: shift = 76; break;
                case 157: shift = 89; break;
                case 158: shift = 178; break;
                case 159: shift = 114; break;
                case 160: shift = 14; break;
                case 161: shift = 158; break;
                case 162: shift = 152; break;
                case 163: shift = 120; break;
                case 164: shift = 212; break;
                case 165: shift = 200; break;
                case 166: shift = 149; break;
                case 167: shift = 179; break;
                case 168: shift = 108; break;
                case 169: shift = 193; break;
                case 170: shift = 31; break;
                case 171: shift = 156; break;
                case 172: shift = 58; break;
                case 173: shift = 36; break;
                case 174: shift = 233; break;
                case 175: shift = 10; break;
                case 176: shift = 183; break;
                case 177: shift = 104; break;
                case 178: shift = 219; break;
                case 179: shift = 247; break;
                case 180: shift = 125; break;
                case 181: shift = 147; break;
                case 182: shift = 225; break;
                case 183: shift = 166; break;
                case 184: shift = 47; break;
                case 185: shift = 239; break;
                case 186: shift = 161; break;
                case 187: shift = 46; break;
                case 188: shift = 19; break;
                case 189: shift = 137; break;
                case 190: shift = 243; break;
                case 191: shift = 2; break;
                case 192: shift = 229; break;
                case 193: shift = 240; break;
                case 194: shift = 141; break;
                case 195: shift = 195; break;
                case 196: shift = 213; break;
                case 197: shift = 105; break;
                case 198: shift = 246; break;
                case 199: shift = 169; break;
                case 200: shift = 214; break;
                case 201: shift = 113; break;
                case 202: shift = 27; break;
                case 203: shift = 222; break;
                case 204: shift = 202; break;
                case 205: shift = 177; break;
                case 206: shift = 182; break;
                case 207: shift = 162; break;
                case 208: shift = 218; break;
                case 209: shift = 71; break;
                case 210: shift = 146; break;
                case 211: shift = 127; break;
                case 212: shift = 93; break;
                case 213: shift = 50; break;
                case 214: shift = 80; break;
                case 215: shift = 45; break;
                case 216: shift = 39; break;
                case 217: shift = 7; break;
                case 218: shift = 135; break;
                case 219: shift = 16; break;
                case 220: shift = 33; break;
                case 221: shift = 131; break;
                case 222: shift = 95; break;
                case 223: shift = 117; break;
                case 224: shift = 38; break;
                case 225: shift = 180; break;
                case 226: shift = 138; break;
                case 227: shift = 171; break;
                case 228: shift = 18; break;
                case 229: shift = 253; break;
                case 230: shift = 102; break;
                case 231: shift = 249; break;
                case 232: shift = 84; break;
                case 233: shift = 245; break;
                case 234: shift = 236; break;
                case 235: shift = 29; break;
                case 236: shift = 49; break;
                case 237: shift = 119; break;
                case 238: shift = 143; break;
                case 239: shift = 67; break;
                case 240: shift = 201; break;
                case 241: shift = 64; break;
                case 242: shift = 126; break;
                case 243: shift = 55; break;
                case 244: shift = 144; break;
                case 245: shift = 111; break;
                case 246: shift = 226; break;
                case 247: shift = 232; break;
                case 248: shift = 48; break;
                case 249: shift = 235; break;
                case 250: shift = 103; break;
                case 251: shift = 65; break;
                case 252: shift = 172; break;
                case 253: shift = 164; break;
                case 254: shift = 228; break;
                default: shift = 204; break;
            }
            // Both running keys come from seed XOR key: the even key from its low byte and the odd
            // key from its second byte, each minus the shift and wrapped into 0 to 255. For
            // example, a low byte of 16 with shift 41 gives 16 - 41 = -25, wrapped to 231.
            int mix = seed ^ key;
            int evenKey = (mix & 0xFF) - shift;
            if (evenKey < 0) evenKey += 256;
            int oddKey = ((mix & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) oddKey += 256;
            // Even and odd positions use separate running keys. After each char is XORed, its key
            // is rotated right by 3 within 8 bits and XORed with the decoded char, so each key
            // depends on every earlier char in its lane; 231 (11100111) rotates to 252 (11111100)
            // before that XOR.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
                }
            }
            // Interned and memoized, so repeated lookups of a slot return the same instance.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Снимает маску с одного куска упакованной таблицы строк.
    private static String unmaskPiece(String piece, int mask) {
        // The loop body runs before the length test, so piece must hold at least one char.
        char[] chars = piece.toCharArray();
        int index = 0;
        do {
            int salt;
            switch (index % 7) {
                case 0: salt = 22; break;
                case 1: salt = 36; break;
                case 2: salt = 66; break;
                case 3: salt = 90; break;
                case 4: salt = 25; break;
                case 5: salt = 3; break;
                default: salt = 32; break;
            }
            // Each char is XORed with mask ^ salt, where salt cycles through seven values by
            // position. With mask 117 and salt 22 the char is XORed with 99. Because XOR undoes
            // itself, the same call both masks and unmasks.
            chars[index] = (char) (chars[index] ^ (mask ^ salt));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    static {
        // Fixed key for the lookups at the end of this block; only its low 32 bits are passed.
        long key = 118589457340299L;
        // Room for ten pieces across both blocks, matching the size of decodedStrings.
        String[] table = new String[10];
        int count = 0;

        // первый блок: за каждым куском следует длина следующего
        String packed = "";
        int packedLength = packed.length();
        // The first piece has a fixed length, and every later length is the char just after the
        // previous piece. With pos starting at -1, the first piece is chars 0 to 21 and char 22
        // holds the next length L; the next piece then starts at 23 and runs L chars.
        char pieceLength = 22;
        int pos = -1;
        while (true) {
            pos++;
            // Pieces in the first block are unmasked with 117, and count keeps rising into the
            // second block.
            table[count++] = unmaskPiece(packed.substring(pos, pos + pieceLength), 117);
            pos += pieceLength;
            if (pos >= packedLength) {
                break;
            }
            pieceLength = packed.charAt(pos);
        }

        // второй блок с другой маской
        packed = "";
        packedLength = packed.length();
        pieceLength = 7;
        pos = -1;
        while (true) {
            pos++;
            // Same layout as the first block, unmasked with 11 instead of 117.
            table[count++] = unmaskPiece(packed.substring(pos, pos + pieceLength), 11);
            pos += pieceLength;
            if (pos >= packedLength) {
                break;
            }
            pieceLength = packed.charAt(pos);
        }

        // Both arrays must be assigned before any lookupString call, which is why knownNames is
        // built last.
        encodedStrings = table;
        decodedStrings = new String[10];

        // Six decoded strings form the filter set; equal strings would collapse into one entry in
        // the HashSet.
        knownNames = new HashSet<>(Arrays.asList(
                lookupString(1115405700 - (char) -10513, -1115274630 + -(char) -15396, (int) key),
                lookupString(1115405700 - (char) -10512, -1115274630 + -(char) -7318, (int) key),
                lookupString(1115405700 - (char) -10515, 1115274630 + (char) -1552, (int) key),
                lookupString(1115405700 - (char) -10514, 1115274630 + (char) -14396, (int) key),
                lookupString(1115405700 - (char) -10517, 1115405700 - (char) -5198, (int) key),
                lookupString(1115405700 - (char) -10516, -1115405700 - -(char) -4774, (int) key)
        ));
    }
    //endregion
}
