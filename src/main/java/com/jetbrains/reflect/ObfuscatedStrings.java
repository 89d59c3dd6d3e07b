/*
 * Provides static helpers that look up strings from a small encoded table, build Transport objects
 * chosen by name, and check a byte array passed as signature against a message. Each reflective
 * step goes through EncodedStringTable, which resolves a field or method from a numeric id plus
 * the caller's key, so most methods take a long key and pass it on. Before a call, that key is
 * XORed with a per-call constant and often split into a 32-bit high part and two 16-bit parts,
 * which the callee joins back together. The static initializer must finish first: it fills the
 * string tables that decryptString reads and stores five new objects into static fields resolved
 * the same way. Failures are rethrown unchecked through sneakyThrow, except in verifyMac, which
 * turns every failure into false.
 */
package com.jetbrains.reflect;

import com.jetbrains.codeWithMe.model.EncodedStringTable;
import com.jetbrains.q.q.q.q.a.N;
import com.jetbrains.q.q.q.q.a.q.q;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Abstract base whose subclasses supply openChannel; the static members share one string table and
 * are used without an instance.
 */
public abstract class ObfuscatedStrings {
    /**
     * Volatile, so a write from one thread is seen by later reads in other threads; nothing in
     * this class reads or writes it directly.
     */
    private static volatile String cachedKey;
    /**
     * Five public shared slots of this type; none is assigned by name here, as the static
     * initializer stores its objects only through fields resolved by id.
     */
    public static ObfuscatedStrings primaryInstance;
    public static ObfuscatedStrings secondaryInstance;
    public static ObfuscatedStrings tertiaryInstance;
    public static ObfuscatedStrings quaternaryInstance;
    public static ObfuscatedStrings fallbackInstance;
    /**
     * Encoded form of each table entry, filled once by the static initializer with seven entries
     * from two packed tables; decryptString decodes these on demand.
     */
    private static final String[] decodedStrings;
    /**
     * Lazily filled cache, parallel to decodedStrings and of the same length seven; a null slot
     * means that entry has not been decoded yet.
     */
    private static final String[] cachedStrings;

    /**
     * Subclass hook that returns a Transport for the given name and value, using key for its own
     * lookups; KeyTable is a Throwable type that callers must handle or declare.
     */
    public abstract Transport openChannel(long key, String name, String value) throws KeyTable;

    /**
     * Stores value into a static field that EncodedStringTable resolves from a fixed id and the
     * caller's key; the key must match the one the table expects or the lookup fails.
     */
    public static void setCachedKey(long key, String value) {
        try {
            // Passing null as the target works only because the resolved field is static; an
            // instance field would make set throw.
            EncodedStringTable.resolveField(-4553958864494777174L, key).set(null, value);
        } catch (Throwable thrown) {
            // Any failure, including checked reflection exceptions, leaves the method unchecked
            // through sneakyThrow, so callers need no throws clause.
            throw ObfuscatedStrings.sneakyThrow(thrown);
        }
    }

    /**
     * Converts one hex character to its value 0 to 15; the key comes in as three parts and is
     * rebuilt only to decode the error message when the character is not a hex digit.
     */
    private static int hexDigitValue(int keyHigh, int keyMid, short keyLow, char c) throws KeyTable {
        // Rejoins the parts split in decodeHex: keyHigh fills bits 32 to 63, the low 16 bits of
        // keyMid fill bits 16 to 31, and the low 16 bits of keyLow fill bits 0 to 15, so the
        // shifts drop any sign-extended upper bits.
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('A' <= c && c <= 'F') {
            // Letters count from ten, so 'C' (67) gives 67 - 65 + 10 = 12, and 'F' gives 15.
            return c - 65 + 10;
        }
        if ('a' <= c && c <= 'f') {
            return c - 97 + 10;
        }
        // Any character outside the three ranges, such as 'g' or a space, ends decoding with a
        // KeyTable whose message is decoded from the string table using the low 32 bits of the
        // rebuilt key.
        throw new KeyTable(ObfuscatedStrings.decryptString(-1910738460 - -(char) -7076, 1910738460 - (char) -8696, (int) key));
    }

    /**
     * Turns a hex string into bytes, two characters per byte with the high nibble first; a non-hex
     * character stops it with KeyTable from hexDigitValue.
     */
    private static byte[] decodeHex(String hex, long key) throws KeyTable {
        // Derives the key for hexDigitValue by XOR with a fixed constant, then splits it into the
        // three parts that hexDigitValue rejoins.
        long digitKey = key ^ 0x57190027dcbbL;
        int digitKeyHigh = (int) (digitKey >>> 32);
        int digitKeyMid = (int) (digitKey << 32 >>> 48);
        int digitKeyLow = (int) (digitKey << 48 >>> 48);
        // Integer division means a string of odd length leaves its last character unread; an empty
        // string gives an empty array.
        byte[] bytes = new byte[hex.length() / 2];
        int index = 0;
        int position = 0;
        while (index < bytes.length) {
            // Both charAt calls advance position, so each pass consumes two characters: "3f" gives
            // (3 << 4) + 15 = 63, and "ff" gives 255, which the byte cast stores as -1.
            bytes[index++] = (byte) ((ObfuscatedStrings.hexDigitValue(digitKeyHigh, digitKeyMid, (short) digitKeyLow, hex.charAt(position++)) << 4) + ObfuscatedStrings.hexDigitValue(digitKeyHigh, digitKeyMid, (short) digitKeyLow, hex.charAt(position++)));
        }
        return bytes;
    }

    /**
     * Hashes message with a digest taken from transport, decodes signature with a cipher set up
     * from challenge, builds the expected encoding of the hash, and returns whether both byte
     * forms match. It never throws: any Throwable, whether from reflection, a bad index or a
     * failed decode, makes the result false.
     */
    public static boolean verifyMac(Transport transport, com.jetbrains.q.q.q.q.a.v.a challenge, byte[] message, long key, byte[] signature) {
        // Each call below gets its own key from key XOR a distinct constant; the keys passed as
        // three parts are split into high 32 bits and two 16-bit pieces like the key in decodeHex.
        long resetKey = key ^ 0x6a89cb05e0abL;
        int resetKeyHigh = (int) (resetKey >>> 32);
        int resetKeyMid = (int) (resetKey << 32 >>> 48);
        int resetKeyLow = (int) (resetKey << 48 >>> 48);
        long updateKey = key ^ 0x40b8da35f359L;
        int updateKeyHigh = (int) (updateKey >>> 32);
        int updateKeyMid = (int) (updateKey << 32 >>> 48);
        int updateKeyLow = (int) (updateKey << 48 >>> 48);
        long cipherKey = key ^ 0x2c8f2d79b7eL;
        long initKey = key ^ 0x5fbc13b69061L;
        long outputKey = key ^ 0x1e70aaaa5202L;
        long processKey = key ^ 0x19487566b921L;
        long algorithmKey = key ^ 0x28e1991cc442L;
        long digestInfoKey = key ^ 0x50747011ad0bL;
        long encodingKey = key ^ 0x5d453963cae9L;
        long compareKey = key ^ 0x3836748b2097L;
        int compareKeyHigh = (int) (compareKey >>> 32);
        int compareKeyMid = (int) (compareKey << 32 >>> 48);
        int compareKeyLow = (int) (compareKey << 48 >>> 48);
        try {
            // The digest object is read from a field of transport, so transport must be an
            // instance that actually holds that field or the get call throws and the method
            // returns false.
            N digest = (N) EncodedStringTable.resolveField(889947185713243828L, key).get(transport);
            // The first call on the digest takes only its key parts and runs before message is fed
            // in, so the order reset, update, output below has to stay as it is.
            Object[] resetArguments = EncodedStringTable.packArguments(resetKeyHigh, resetKeyMid, (short) resetKeyLow);
            Method resetMethod = EncodedStringTable.resolveMethod(707810361977356659L, key);
            try {
                resetMethod.invoke(digest, resetArguments);
            } catch (InvocationTargetException exception) {
                // Unwrapping the reflective wrapper rethrows the real cause; this and the same
                // pattern below only decide which Throwable reaches the outer catch, which turns
                // it into false.
                throw exception.getTargetException();
            }
            // Feeds all of message from offset 0 for message.length bytes; a null message throws
            // here and the method returns false.
            Object[] updateArguments = EncodedStringTable.packArguments(updateKeyHigh, updateKeyMid, message, (short) updateKeyLow, 0, message.length);
            Method updateMethod = EncodedStringTable.resolveMethod(707894362406329988L, key);
            try {
                updateMethod.invoke(digest, updateArguments);
            } catch (InvocationTargetException exception) {
                throw exception.getTargetException();
            }
            // The cipher wraps a freshly created engine and receives its own derived key; a new
            // pair is built on every call, so no cipher state carries over between checks.
            q cipher = new q(new com.jetbrains.q.q.q.q.a.a.q(), cipherKey);
            // Sets up the cipher with the flag false, its key and challenge; it has to run before
            // the process call on the same cipher further down.
            Object[] initArguments = EncodedStringTable.packArguments(false, initKey, challenge);
            Method initMethod = EncodedStringTable.resolveMethod(707927293723410696L, key);
            try {
                initMethod.invoke(cipher, initArguments);
            } catch (InvocationTargetException exception) {
                throw exception.getTargetException();
            }
            Object[] sizeArguments = EncodedStringTable.noArguments();
            Method sizeMethod = EncodedStringTable.resolveMethod(707985787853501647L, key);
            int digestSize;
            try {
                // The digest reports its output length, which sizes the hash buffer exactly, so
                // the output call can write from offset 0 without overrunning.
                digestSize = (Integer) sizeMethod.invoke(digest, sizeArguments);
            } catch (InvocationTargetException exception) {
                throw exception.getTargetException();
            }
            byte[] hash = new byte[digestSize];
            // Asks the digest to write its result into hash starting at offset 0; after this, hash
            // holds the value compared against the decoded signature.
            Object[] outputArguments = EncodedStringTable.packArguments(hash, outputKey, 0);
            Method outputMethod = EncodedStringTable.resolveMethod(708115564591886222L, key);
            try {
                outputMethod.invoke(digest, outputArguments);
            } catch (InvocationTargetException exception) {
                throw exception.getTargetException();
            }
            byte[] decrypted;
            byte[] expected;
            try {
                // Runs the cipher over the whole signature array; the returned array is what gets
                // compared, and its length decides which comparison branch runs.
                Object[] processArguments = EncodedStringTable.packArguments(signature, 0, processKey, signature.length);
                Method processMethod = EncodedStringTable.resolveMethod(708190046761027184L, key);
                try {
                    decrypted = (byte[]) processMethod.invoke(cipher, processArguments);
                } catch (InvocationTargetException exception) {
                    throw exception.getTargetException();
                }
                // Builds the expected structure from a value held by transport, a shared static
                // value and the computed hash, each step with its own derived key.
                com.jetbrains.q.q.q.q.v.Q.Q digestInfo = new com.jetbrains.q.q.q.q.v.Q.Q(new com.jetbrains.q.q.q.q.v.Q.q((com.jetbrains.q.q.q.q.v.k) EncodedStringTable.resolveField(890369446986179428L, key).get(transport), algorithmKey, (com.jetbrains.q.q.q.q.v.R) EncodedStringTable.resolveField(696960170586888509L, key).get(null)), digestInfoKey, hash);
                // The encoding call takes its key and a name decoded from the string table, and
                // returns the expected bytes.
                Object[] encodeArguments = EncodedStringTable.packArguments(encodingKey, ObfuscatedStrings.decryptString(-1483450260 - -24376, -1483450260 - -21117, (int) key));
                Method encodeMethod = EncodedStringTable.resolveMethod(697014362895295799L, key);
                try {
                    expected = (byte[]) encodeMethod.invoke(digestInfo, encodeArguments);
                } catch (InvocationTargetException exception) {
                    throw exception.getTargetException();
                }
            }
            catch (Exception exception) {
                // Only an Exception inside the decode and encode steps is caught here; the result
                // is false, and an Error instead goes to the outer catch, which also returns
                // false.
                return false;
            }
            // When the lengths match, a single static comparison over both arrays decides the
            // result; the three key parts travel with the arrays in the argument list.
            if (decrypted.length == expected.length) {
                Object[] compareArguments = EncodedStringTable.packArguments(compareKeyHigh, decrypted, compareKeyMid, (short) compareKeyLow, expected);
                Method compareMethod = EncodedStringTable.resolveMethod(697116440064654936L, key);
                try {
                    // The boxed Boolean is unboxed on return; a null result would throw and end in
                    // false through the outer catch.
                    return (Boolean) compareMethod.invoke(null, compareArguments);
                } catch (InvocationTargetException exception) {
                    throw exception.getTargetException();
                }
            }
            // Accepts one other layout: the expected bytes hold two extra bytes right after a
            // header whose length comes from expected[3]. Any other length difference is a
            // mismatch.
            if (decrypted.length == expected.length - 2) {
                // the expected form is two bytes longer: shorten its two length bytes and skip those two bytes
                expected[1] -= 2;
                expected[3] -= 2;
                // expected[3] is a signed byte read after its decrement, so a value of 9 becomes 7
                // and headerLength is 11; a negative result gives a bad index, which the outer
                // catch turns into false.
                int headerLength = 4 + expected[3];
                // Skipping the two extra bytes means expected index headerLength + 2 lines up with
                // decrypted index headerLength.
                int expectedOffset = headerLength + 2;
                int nonEqual = 0;
                // Continuing the example with lengths 35 and 33: this loop runs 35 - 13 = 22
                // times, comparing decrypted[11..32] with expected[13..34]; differences are ORed
                // in with no early exit, so every byte is always checked.
                for (int i = 0; i < expected.length - expectedOffset; i++) {
                    nonEqual |= decrypted[headerLength + i] ^ expected[expectedOffset + i];
                }
                // The header loop compares decrypted[0..10] with expected[0..10], which together
                // with the tail covers all 33 decrypted bytes.
                for (int i = 0; i < headerLength; i++) {
                    nonEqual |= decrypted[i] ^ expected[i];
                }
                // Any differing bit in any compared pair leaves nonEqual non-zero, so only an
                // exact match of header and tail gives true.
                return nonEqual == 0;
            }
            // Reached for any other length relationship, for example decrypted longer than
            // expected or shorter by one.
            return false;
        }
        catch (Throwable throwable) {
            // Catches everything, including unwrapped target exceptions and Errors, so a caller
            // sees false rather than an exception.
            return false;
        }
    }

    /**
     * Picks one of five Transport setups by comparing name with entries from the string table and
     * returns null for an unmatched name; each setup pairs a new implementation object with a
     * value from a static field resolved by id.
     */
    public static Transport createTransport(long key, String name) {
        try {
            // The comparisons run in order and the first match wins; each call may decode its
            // entry on first use, so later entries are decoded only when earlier ones fail. A null
            // name never matches, since equals is called on the decoded string.
            if (ObfuscatedStrings.decryptString(-163837500 - -26466, -163837500 - -18034, (int) key).equals(name)) {
                return new Transport<>(new com.jetbrains.q.q.q.q.a.Q.A(), (com.jetbrains.q.q.q.q.v.k) (EncodedStringTable.resolveField(-3518219001338356677L, key).get(null)));
            }
            if (ObfuscatedStrings.decryptString(-163837500 - -26467, -163837500 - -29790, (int) key).equals(name)) {
                return new Transport<>(new com.jetbrains.q.q.q.q.a.Q.E(), (com.jetbrains.q.q.q.q.v.k) (EncodedStringTable.resolveField(-3518248441353349564L, key).get(null)));
            }
            if (ObfuscatedStrings.decryptString(-163837500 - -26460, -163837500 - -21116, (int) key).equals(name)) {
                return new Transport<>(new com.jetbrains.q.q.q.q.a.Q.M(), (com.jetbrains.q.q.q.q.v.k) (EncodedStringTable.resolveField(-3517497013944413922L, key).get(null)));
            }
            if (ObfuscatedStrings.decryptString(-163837500 - -26461, 163837500 - 27924, (int) key).equals(name)) {
                return new Transport<>(new com.jetbrains.q.q.q.q.a.Q.Q(), (com.jetbrains.q.q.q.q.v.k) (EncodedStringTable.resolveField(-3517582540916741732L, key).get(null)));
            }
            if (ObfuscatedStrings.decryptString(-163837500 - -26462, -163837500 - 1569, (int) key).equals(name)) {
                return new Transport<>(new com.jetbrains.q.q.q.q.a.Q.v(), (com.jetbrains.q.q.q.q.v.k) (EncodedStringTable.resolveField(-3517333420562059808L, key).get(null)));
            }
            // No match returns null rather than throwing, so callers must check the result.
            return null;
        }
        catch (Throwable thrown) {
            // Reflection or decoding failures are rethrown unchecked, unlike verifyMac, which
            // converts them to false.
            throw ObfuscatedStrings.sneakyThrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged.
     */
    private static Exception unwrapException(Exception exception) {
        return exception;
    }

    // decodes one entry of the string table on first use and caches it
    private static String decryptString(int step1A, int step1B, int keyEncoded) {
        // The table index comes from step1A XOR the caller's key XOR a constant, cut to 16 bits;
        // the result must be 0 to 6 to fit the seven-entry arrays, otherwise the array access
        // throws.
        int step2 = step1A ^ keyEncoded ^ 0xffffba49;
        // A cached result is returned at once, so each entry is decoded at most once per non-null
        // slot and later calls cost only an array read.
        if (cachedStrings[step2 &= 65535] == null) {
            // Works on a copy of the chars, leaving the encoded entry in decodedStrings unchanged
            // for the life of the class.
            char[] buf = decodedStrings[step2].toCharArray();
            int seed;
            // The low byte of the first encoded char selects a seed from a fixed 256-way table;
            // for example a low byte of 3 selects 199.
            switch (buf[0] & 255) {
                case 0: {
                    seed = 57;
                    break;
                }
                case 1: {
                    seed = 246;
                    break;
                }
                case 2: {
                    seed = 161;
                    break;
                }
                case 3: {
                    seed = 199;
                    break;
                }
                case 4: {
                    seed = 124;
                    break;
                }
                case 5: {
                    seed = 200;
                    break;
                }
                case 6: {
                    seed = 54;
                    break;
                }
                case 7: {
                    seed = 225;
                    break;
                }
                case 8: {
                    seed = 11;
                    break;
                }
                case 9: {
                    seed = 50;
                    break;
                }
                case 10: {
                    seed = 205;
                    break;
                }
                case 11: {
                    seed = 155;
                    break;
                }
                case 12: {
                    seed = 208;
                    break;
                }
                case 13: {
                    seed = 134;
                    break;
                }
                case 14: {
                    seed = 193;
                    break;
                }
                case 15: {
                    seed = 93;
                    break;
                }
                case 16: {
                    seed = 85;
                    break;
                }
                case 17: {
                    seed = 111;
                    break;
                }
                case 18: {
                    seed = 203;
                    break;
                }
                case 19: {
                    seed = 226;
                    break;
                }
                case 20: {
                    seed = 4;
                    break;
                }
                case 21: {
                    seed = 73;
                    break;
                }
                case 22: {
                    seed = 195;
                    break;
                }
                case 23: {
                    seed = 139;
                    break;
                }
                case 24: {
                    seed = 95;
                    break;
                }
                case 25: {
                    seed = 172;
                    break;
                }
                case 26: {
                    seed = 148;
                    break;
                }
                case 27: {
                    seed = 204;
                    break;
                }
                case 28: {
                    seed = 156;
                    break;
                }
                case 29: {
                    seed = 251;
                    break;
                }
                case 30: {
                    seed = 41;
                    break;
                }
                case 31: {
                    seed = 6;
                    break;
                }
                case 32: {
                    seed = 60;
                    break;
                }
                case 33: {
                    seed = 40;
                    break;
                }
                case 34: {
                    seed = 19;
                    break;
                }
                case 35: {
                    seed = 198;
                    break;
                }
                case 36: {
                    seed = 244;
                    break;
                }
                case 37: {
                    seed = 168;
                    break;
                }
                case 38: {
                    seed = 120;
                    break;
                }
                case 39: {
                    seed = 215;
                    break;
                }
                case 40: {
                    seed = 17;
                    break;
                }
                case 41: {
                    seed = 16;
                    break;
                }
                case 42: {
                    seed = 91;
                    break;
                }
                case 43: {
                    seed = 182;
                    break;
                }
                case 44: {
                    seed = 169;
                    break;
                }
                case 45: {
                    seed = 48;
                    break;
                }
                case 46: {
                    seed = 79;
                    break;
                }
                case 47: {
                    seed = 129;
                    break;
                }
                case 48: {
                    seed = 227;
                    break;
                }
                case 49: {
                    seed = 136;
                    break;
                }
                case 50: {
                    seed = 27;
                    break;
                }
                case 51: {
                    seed = 255;
                    break;
                }
                case 52: {
                    seed = 103;
                    break;
                }
                case 53: {
                    seed = 235;
                    break;
                }
                case 54: {
                    seed = 1;
                    break;
                }
                case 55: {
                    seed = 42;
                    break;
                }
                case 56: {
                    seed = 231;
                    break;
                }
                case 57: {
                    seed = 33;
                    break;
                }
                case 58: {
                    seed = 20;
                    break;
                }
                case 59: {
                    seed = 158;
                    break;
                }
                case 60: {
                    seed = 196;
                    break;
                }
                case 61: {
                    seed = 138;
                    break;
                }
                case 62: {
                    seed = 223;
                    break;
                }
                case 63: {
                    seed = 127;
                    break;
                }
                case 64: {
                    seed = 52;
                    break;
                }
                case 65: {
                    seed = 220;
                    break;
                }
                case 66: {
                    seed = 10;
                    break;
                }
                case 67: {
                    seed = 39;
                    break;
                }
                case 68: {
                    seed = 233;
                    break;
                }
                case 69: {
                    seed = 72;
                    break;
                }
                case 70: {
                    seed = 189;
                    break;
                }
                case 71: {
                    seed = 18;
                    break;
                }
                case 72: {
                    seed = 90;
                    break;
                }
                case 73: {
                    seed = 163;
                    break;
                }
                case 74: {
                    seed = 75;
                    break;
                }
                case 75: {
                    seed = 140;
                    break;
                }
                case 76: {
                    seed = 82;
                    break;
                }
                case 77: {
                    seed = 179;
                    break;
                }
                case 78: {
                    seed = 99;
                    break;
                }
                case 79: {
                    seed = 142;
                    break;
                }
                case 80: {
                    seed = 217;
                    break;
                }
                case 81: {
                    seed = 166;
                    break;
                }
                case 82: {
                    seed = 131;
                    break;
                }
                case 83: {
                    seed = 44;
                    break;
                }
                case 84: {
                    seed = 123;
                    break;
                }
                case 85: {
                    seed = 12;
                    break;
                }
                case 86: {
                    seed = 216;
                    break;
                }
                case 87: {
                    seed = 71;
                    break;
                }
                case 88: {
                    seed = 154;
                    break;
                }
                case 89: {
                    seed = 69;
                    break;
                }
                case 90: {
                    seed = 114;
                    break;
                }
                case 91: {
                    seed = 83;
                    break;
                }
                case 92: {
                    seed = 122;
                    break;
                }
                case 93: {
                    seed = 213;
                    break;
                }
                case 94: {
                    seed = 219;
                    break;
                }
                case 95: {
                    seed = 115;
                    break;
                }
                case 96: {
                    seed = 135;
                    break;
                }
                case 97: {
                    seed = 133;
                    break;
                }
                case 98: {
                    seed = 7;
                    break;
                }
                case 99: {
                    seed = 187;
                    break;
                }
                case 100: {
                    seed = 245;
                    break;
                }
                case 101: {
                    seed = 184;
                    break;
                }
                case 102: {
                    seed = 194;
                    break;
                }
                case 103: {
                    seed = 9;
                    break;
                }
                case 104: {
                    seed = 77;
                    break;
                }
                case 105: {
                    seed = 104;
                    break;
                }
                case 106: {
                    seed = 151;
                    break;
                }
                case 107: {
                    seed = 66;
                    break;
                }
                case 108: {
                    seed = 23;
                    break;
                }
                case 109: {
                    seed = 159;
                    break;
                }
                case 110: {
                    seed = 36;
                    break;
                }
                case 111: {
                    seed = 112;
                    break;
                }
                case 112: {
                    seed = 145;
                    break;
                }
                case 113: {
                    seed = 162;
                    break;
                }
                case 114: {
                    seed = 210;
                    break;
                }
                case 115: {
                    seed = 13;
                    break;
                }
                case 116: {
                    seed = 167;
                    break;
                }
                case 117: {
                    seed = 191;
                    break;
                }
                case 118: {
                    seed = 149;
                    break;
                }
                case 119: {
                    seed = 119;
                    break;
                }
                case 120: {
                    seed = 14;
                    break;
                }
                case 121: {
                    seed = 87;
                    break;
                }
                case 122: {
                    seed = 2;
                    break;
                }
                case 123: {
                    seed = 51;
                    break;
                }
                case 124: {
                    seed = 55;
                    break;
                }
                case 125: {
                    seed = 176;
                    break;
                }
                case 126: {
                    seed = 80;
                    break;
                }
                case 127: {
                    seed = 100;
                    break;
                }
                case 128: {
                    seed = 234;
                    break;
                }
                case 129: {
                    seed = 221;
                    break;
                }
                case 130: {
                    seed = 94;
                    break;
                }
                case 131: {
                    seed = 253;
                    break;
                }
                case 132: {
                    seed = 152;
                    break;
                }
                case 133: {
                    seed = 68;
                    break;
                }
                case 134: {
                    seed = 174;
                    break;
                }
                case 135: {
                    seed = 113;
                    break;
                }
                case 136: {
                    seed = 188;
                    break;
                }
                case 137: {
                    seed = 240;
                    break;
                }
                case 138: {
                    seed = 150;
                    break;
                }
                case 139: {
                    seed = 107;
                    break;
                }
                case 140: {
                    seed = 56;
                    break;
                }
                case 141: {
                    seed = 97;
                    break;
                }
                case 142: {
                    seed = 254;
                    break;
                }
                case 143: {
                    seed = 170;
                    break;
                }
                case 144: {
                    seed = 250;
                    break;
                }
                case 145: {
                    seed = 88;
                    break;
                }
                case 146: {
                    seed = 201;
                    break;
                }
                case 147: {
                    seed = 238;
                    break;
                }
                case 148: {
                    seed = 146;
                    break;
                }
                case 149: {
                    seed = 62;
                    break;
                }
                case 150: {
                    seed = 206;
                    break;
                }
                case 151: {
                    seed = 212;
                    break;
                }
                case 152: {
                    seed = 38;
                    break;
                }
                case 153: {
                    seed = 242;
                    break;
                }
                case 154: {
                    seed = 239;
                    break;
                }
                case 155: {
                    seed = 125;
                    break;
                }
                case 156: {
                    seed = 32;
                    break;
                }
                case 157: {
                    seed = 43;
                    break;
                }
                case 158: {
                    seed = 211;
                    break;
                }
                case 159: {
                    seed = 78;
                    break;
                }
                case 160: {
                    seed = 126;
                    break;
                }
                case 161: {
                    seed = 98;
                    break;
                }
                case 162: {
                    seed = 181;
                    break;
                }
                case 163: {
                    seed = 28;
                    break;
                }
                case 164: {
                    seed = 25;
                    break;
                }
                case 165: {
                    seed = 177;
                    break;
                }
                case 166: {
                    seed = 76;
                    break;
                }
                case 167: {
                    seed = 157;
                    break;
                }
                case 168: {
                    seed = 241;
                    break;
                }
                case 169: {
                    seed = 118;
                    break;
                }
                case 170: {
                    seed = 173;
                    break;
                }
                case 171: {
                    seed = 24;
                    break;
                }
                case 172: {
                    seed = 186;
                    break;
                }
                case 173: {
                    seed = 147;
                    break;
                }
                case 174: {
                    seed = 143;
                    break;
                }
                case 175: {
                    seed = 22;
                    break;
                }
                case 176: {
                    seed = 178;
                    break;
                }
                case 177: {
                    seed = 61;
                    break;
                }
                case 178: {
                    seed = 130;
                    break;
                }
                case 179: {
                    seed = 228;
                    break;
                }
                case 180: {
                    seed = 144;
                    break;
                }
                case 181: {
                    seed = 128;
                    break;
                }
                case 182: {
                    seed = 86;
                    break;
                }
                case 183: {
                    seed = 30;
                    break;
                }
                case 184: {
                    seed = 153;
                    break;
                }
                case 185: {
                    seed = 65;
                    break;
                }
                case 186: {
                    seed = 160;
                    break;
                }
                case 187: {
                    seed = 232;
                    break;
                }
                case 188: {
                    seed = 207;
                    break;
                }
                case 189: {
                    seed = 164;
                    break;
                }
                case 190: {
                    seed = 237;
                    break;
                }
                case 191: {
                    seed = 15;
                    break;
                }
                case 192: {
                    seed = 59;
                    break;
                }
                case 193: {
                    seed = 53;
                    break;
                }
                case 194: {
                    seed = 0;
                    break;
                }
                case 195: {
                    seed = 222;
                    break;
                }
                case 196: {
                    seed = 165;
                    break;
                }
                case 197: {
                    seed = 185;
                    break;
                }
                case 198: {
                    seed = 92;
                    break;
                }
                case 199: {
                    seed = 202;
                    break;
                }
                case 200: {
                    seed = 190;
                    break;
                }
                case 201: {
                    seed = 70;
                    break;
                }
                case 202: {
                    seed = 89;
                    break;
                }
                case 203: {
                    seed = 5;
                    break;
                }
                case 204: {
                    seed = 214;
                    break;
                }
                case 205: {
                    seed = 67;
                    break;
                }
                case 206: {
                    seed = 180;
                    break;
                }
                case 207: {
                    seed = 49;
                    break;
                }
                case 208: {
                    seed = 47;
                    break;
                }
                case 209: {
                    seed = 192;
                    break;
                }
                case 210: {
                    seed = 236;
                    break;
                }
                case 211: {
                    seed = 109;
                    break;
                }
                case 212: {
                    seed = 110;
                    break;
                }
                case 213: {
                    seed = 252;
                    break;
                }
                case 214: {
                    seed = 58;
                    break;
                }
                case 215: {
                    seed = 249;
                    break;
                }
                case 216: {
                    seed = 229;
                    break;
                }
                case 217: {
                    seed = 21;
                    break;
                }
                case 218: {
                    seed = 29;
                    break;
                }
                case 219: {
                    seed = 102;
                    break;
                }
                case 220: {
                    seed = 31;
                    break;
                }
                case 221: {
                    seed = 171;
                    break;
                }
                case 222: {
                    seed = 132;
                    break;
                }
                case 223: {
                    seed = 248;
                    break;
                }
                case 224: {
                    seed = 26;
                    break;
                }
                case 225: {
                    seed = 209;
                    break;
                }
                case 226: {
                    seed = 84;
                    break;
                }
                case 227: {
                    seed = 121;
                    break;
                }
                case 228: {
                    seed = 64;
                    break;
                }
                case 229: {
                    seed = 175;
                    break;
                }
                case 230: {
                    seed = 137;
                    break;
                }
                case 231: {
                    seed = 34;
                    break;
                }
                case 232: {
                    seed = 45;
                    break;
                }
                case 233: {
                    seed = 116;
                    break;
                }
                case 234: {
                    seed = 37;
                    break;
                }
                case 235: {
                    seed = 106;
                    break;
                }
                case 236: {
                    seed = 63;
                    break;
                }
                case 237: {
                    seed = 224;
                    break;
                }
                case 238: {
                    seed = 81;
                    break;
                }
                case 239: {
                    seed = 96;
                    break;
                }
                case 240: {
                    seed = 108;
                    break;
                }
                case 241: {
                    seed = 218;
                    break;
                }
                case 242: {
                    seed = 3;
                    break;
                }
                case 243: {
                    seed = 117;
                    break;
                }
                case 244: {
                    seed = 35;
                    break;
                }
                case 245: {
                    seed = 101;
                    break;
                }
                case 246: {
                    seed = 230;
                    break;
                }
                case 247: {
                    seed = 183;
                    break;
                }
                case 248: {
                    seed = 243;
                    break;
                }
                case 249: {
                    seed = 197;
                    break;
                }
                case 250: {
                    seed = 141;
                    break;
                }
                case 251: {
                    seed = 105;
                    break;
                }
                case 252: {
                    seed = 247;
                    break;
                }
                case 253: {
                    seed = 8;
                    break;
                }
                case 254: {
                    seed = 46;
                    break;
                }
                // Because the switch value is masked to 0..255 and cases cover 0..254, only 255
                // reaches this default.
                default: {
                    seed = 74;
                }
            }
            // Both starting keys subtract the same seed; keeping a copy lets the odd key use it
            // after seed is no longer needed.
            int baseSeed = seed;
            // The second argument mixed with the caller's key gives two bytes, the low one for
            // even positions and the next one for odd positions.
            int mixed = step1B ^ keyEncoded;
            // Subtraction wraps modulo 256: a low byte of 16 with seed 57 gives 16 - 57 = -41, and
            // adding 256 gives 215.
            int evenKey = (mixed & 255) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Bits 8 to 15 of mixed give the odd-position key, wrapped into 0..255 the same way.
            int oddKey = ((mixed & 65535) >>> 8) - baseSeed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys, including position 0, whose char
            // also chose the seed.
            for (int i = 0; i < buf.length; ++i) {
                if (i % 2 == 0) {
                    buf[i] = (char) (buf[i] ^ evenKey);
                    // After each char, the key is rotated right by 3 within 8 bits and XORed with
                    // the decoded char: a key of 1 becomes 32, and with 'A' (65) the next key is
                    // 97. Because the decoded char feeds the next key, the chars must be processed
                    // strictly in order.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ buf[i]) & 255;
                    continue;
                }
                buf[i] = (char) (buf[i] ^ oddKey);
                oddKey = ((oddKey >>> 3 | oddKey << 5) ^ buf[i]) & 255;
            }
            // Interning makes each decoded entry a canonical instance, so equal results from this
            // table are the same object.
            cachedStrings[step2] = new String(buf).intern();
        }
        // Returns the slot just filled or the one filled by an earlier call.
        return cachedStrings[step2];
    }

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    ObfuscatedStrings() {
    }

    /**
     * The unchecked cast to T, which call sites infer as RuntimeException, lets checked exceptions
     * pass without a throws clause; it never returns, and the declared return type only lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    // unpacks the two length-prefixed string tables, then installs the shared instances
    static {
        // The same fixed key is used for every lookup in this block; the two string tables are
        // unpacked first, then the shared objects are created and stored.
        try {
            long key = 125087900170773L;
            // Room for exactly seven entries across both tables; a packing that held more would
            // overflow this array and fail class initialization.
            String[] strings = new String[7];
            int count = 0;
            String encoded = "";
            int encodedLength = encoded.length();
            // The first segment's length is given here instead of by a prefix char; each later
            // segment is preceded by one char holding its length.
            char segmentLength = '!';
            // Starting at -1 lets the increment at the top of the loop land on 0 for the first
            // segment, and later skip the length char that the previous pass read.
            int position = -1;
            int seed = 55;
            boolean lastTable = false;
            while (true) {
                position++;
                // Takes exactly segmentLength chars; a length char larger than what remains makes
                // substring throw, and class initialization fails.
                char[] chars = encoded.substring(position, position + segmentLength).toCharArray();
                int index = 0;
                do {
                    int mask;
                    // The mask cycles with period seven over char positions within a segment and
                    // is XORed with the table's seed; with seed 55, index 8 uses mask 36, giving
                    // 55 ^ 36 = 19.
                    switch (index % 7) {
                        case 0:
                            mask = 43;
                            break;
                        case 1:
                            mask = 36;
                            break;
                        case 2:
                            mask = 51;
                            break;
                        case 3:
                            mask = 101;
                            break;
                        case 4:
                            mask = 34;
                            break;
                        case 5:
                            mask = 78;
                            break;
                        default:
                            mask = 65;
                            break;
                    }
                    // The do-while always processes at least one char, so every segment must be at
                    // least one char long.
                    chars[index] = (char) (chars[index] ^ (seed ^ mask));
                    index++;
                } while (index < chars.length);
                // Entries are stored in reading order, first-table entries before second-table
                // ones, which fixes the indices that decryptString expects.
                strings[count++] = new String(chars).intern();
                // When more text remains, the char at the new position is the next segment's
                // length, and the continue makes the next pass step past it.
                if ((position += segmentLength) < encodedLength) {
                    segmentLength = encoded.charAt(position);
                    continue;
                }
                // Stops once the second table's text is used up; otherwise the first table's end
                // switches to the second.
                if (lastTable) {
                    break;
                }
                // Switching tables resets the reading position and sets a new first-segment length
                // and seed, and marks that this is the last table.
                encoded = "";
                encodedLength = encoded.length();
                segmentLength = '\r';
                position = -1;
                seed = 71;
                lastTable = true;
            }
            // Both arrays are assigned before the objects below are created, so decryptString can
            // work from this point on.
            decodedStrings = strings;
            // The cache starts all null and is sized to match the seven decoded entries that
            // decryptString indexes.
            cachedStrings = new String[7];
            // Each of the five objects is created and stored at once into a static field resolved
            // by id; they are created in this order, and a failed lookup stops the rest.
            SecurityHandler securityHandler = new SecurityHandler();
            EncodedStringTable.resolveField(-471334299191187551L, key).set(null, securityHandler);
            ClientHandler clientHandler = new ClientHandler();
            EncodedStringTable.resolveField(-517613984810583568L, key).set(null, clientHandler);
            SessionFactory sessionFactory = new SessionFactory();
            EncodedStringTable.resolveField(-295386848106564808L, key).set(null, sessionFactory);
            ChannelProvider channelProvider = new ChannelProvider();
            EncodedStringTable.resolveField(-514245029455014966L, key).set(null, channelProvider);
            ProtocolHandler protocolHandler = new ProtocolHandler();
            EncodedStringTable.resolveField(-120031496876879640L, key).set(null, protocolHandler);
        } catch (Throwable thrown) {
            // An exception escaping a static initializer makes the JVM fail class initialization,
            // with non-Error exceptions wrapped in ExceptionInInitializerError, and later uses of
            // the class then throw NoClassDefFoundError.
            throw ObfuscatedStrings.sneakyThrow(thrown);
        }
    }
}
