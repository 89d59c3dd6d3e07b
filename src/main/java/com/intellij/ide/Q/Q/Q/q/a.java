/*
 * Implements the P operations for a subclass that supplies a delegate of type M, and most methods
 * forward each call reflectively. A forwarding method gets a target object by reading the k.c
 * result for a fixed constant and a 64-bit key with get, builds the arguments with k.a, gets a
 * Method from k.d and invokes it. It then unwraps InvocationTargetException and rethrows any
 * failure without wrapping. Several entry points take the key as an int, an int and a short and
 * join them back into one long first. A static int state, written by v and read by Q_3 and q,
 * decides which branches run in q_6 and q(P, long). Strings come from two packed tables, which the
 * static initializer decodes and b decodes again per slot and caches.
 */
package com.intellij.ide.Q.Q.Q.q;

import com.intellij.ide.Q.Q.Q.D;
import com.intellij.ide.Q.Q.Q.O;
import com.intellij.ide.Q.Q.Q.P;
import com.intellij.ide.Q.Q.Q.c;
import com.intellij.ide.Q.Q.Q.i;
import com.intellij.ide.Q.Q.Q.qD;
import com.intellij.ide.Q.Q.Q.qs;
import com.intellij.ide.Q.Q.Q.w;
import com.intellij.ide.Q.Q.Q.x;
import com.intellij.ide.Q.Q.qj;
import com.jetbrains.codeWithMe.model.k;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Abstract, so a subclass must call the constructor with its delegate. The class itself implements
 * P, so each P method here runs the reflective forward and does not call the delegate directly in
 * the shown code.
 */
public abstract class a<M extends P> implements P {
    /**
     * Set once by the constructor and never reassigned. The constructor does no null check, so a
     * subclass can leave this null.
     */
    protected final M q;
    /**
     * Static state shared by every instance and thread. A call to v anywhere changes the result of
     * q() and the branches taken in q_6 and q(P, long). State 0 is the one where those checks run.
     */
    private static int Q;
    /**
     * Strings from the first decoding pass, filled once in the static initializer. b reads them by
     * the same index it uses for e.
     */
    private static final String[] c;
    /**
     * Per-slot cache for b, the same length as c. A slot stays null until b decodes it the first
     * time.
     */
    private static final String[] e;

    // Decodes the two packed string tables; each chunk is prefixed by its length.
    static {
        // Both packed tables write into this one array. count carries on from the first table into
        // the second, so the two tables together may hold at most four chunks before an index
        // overflow.
        String[] decoded = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // Sets the length of the first chunk only. Each later chunk length is read from the char
        // that follows the previous chunk.
        char chunkLength = '*';
        // Writes state 0 before any method can read the shared flag.
        v(0);
        // Starts at -1 because the loop increments before slicing, so the first chunk begins at
        // index 0. Later increments skip the length char.
        int position = -1;
        // The base value for the first table. It is combined with the per-position salt before
        // each XOR.
        int seed = 79;
        boolean lastTable = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int pos = 0;
            // the first char is always decoded, even for an empty chunk
            do {
                int salt;
                // The salt repeats every seven characters of a chunk. For example, position 7
                // reuses the salt of position 0 and position 9 reuses that of position 2.
                switch (pos % 7) {
                    case 0:
                        salt = 23;
                        break;
                    case 1:
                        salt = 74;
                        break;
                    case 2:
                        salt = 21;
                        break;
                    case 3:
                        salt = 46;
                        break;
                    case 4:
                        salt = 75;
                        break;
                    case 5:
                        salt = 40;
                        break;
                    default:
                        salt = 19;
                        break;
                }
                // Each char is XORed with seed ^ salt. Both are fixed per position, so the same
                // input char at the same position always gives the same output.
                chars[pos] = (char) (chars[pos] ^ (seed ^ salt));
                pos++;
            } while (pos < chars.length);
            // Interned, so equal decoded strings share one instance with any other interned copy.
            decoded[count++] = new String(chars).intern();
            // Moves past the chunk. If data remains, the char found here is the next chunk's
            // length, and the next loop turn's increment steps over it.
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // This is reached after the last chunk of either table. It ends the loop only once the
            // second table has been read.
            if (lastTable) {
                break;
            }
            // Switches to the second table, which has its own first-chunk length of 9 and seed 56.
            // The position is reset to -1 for the same reason as before.
            packed = "";
            packedLength = ""
                    .length();
            chunkLength = '\t';
            position = -1;
            seed = 56;
            lastTable = true;
        }
        // c is published only after both tables are decoded. e gets a fresh, all-null cache of the
        // same length.
        c = decoded;
        e = new String[4];
    }

    protected a(M delegate) {
        this.q = delegate;
    }

    /**
     * Reads a P from this instance through the k.c result for this constant and key. A
     * ClassCastException from the cast, or any failure of the read, leaves through rethrow
     * unchanged.
     */
    public P q_5(long key) {
        try {
            // The key is passed along with the constant, so a different key may reach a different
            // value.
            return (P) k.c(-9185529804309394382L, key).get(this);
        } catch (Throwable th) {
            // Rethrows the caught throwable as it is, checked or not. The declared
            // RuntimeException return only lets this line end the method.
            throw rethrow(th);
        }
    }

    @Nullable
    protected ActionEvent q_6(int keyHigh, int keyMiddle, short keyLow) {
        // Joins the parts into one long: keyHigh fills bits 32–63, the low 16 bits of keyMiddle
        // fill bits 16–31 and the low 16 bits of keyLow fill bits 0–15. For example, 1, 2 and 3
        // give 0x0000000100020003, and a keyLow of -1 adds 0xFFFF without sign extension.
        long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        // Returns 12 while the shared state is 0 and 0 otherwise. Only whether the value is zero
        // matters here.
        int flags = q();
        AWTEvent event = EventQueue.getCurrentEvent();
        // While the state is 0, any event that is not an ActionEvent, including no current event,
        // yields null. Otherwise the current event is cast as it is.
        if (flags != 0 && !(event instanceof ActionEvent)) {
            return null;
        }
        return (ActionEvent) event;
    }

    @Override
    @NotNull
    public qj q(long key) {
        try {
            // XOR with 0 leaves the key unchanged, so argKey equals key.
            long argKey = key ^ 0L;
            try {
                Object target = k.c(-3721077558443622168L, key).get(this);
                Object[] args = k.a(argKey);
                Method method = k.d(-3751434908442151382L, key);
                qj result;
                try {
                    // The target is the value just read from this instance, and the result is cast
                    // to qj.
                    result = (qj) method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Throws the exception the invoked method threw instead of the reflective
                    // wrapper. That exception then reaches the catch blocks below as itself.
                    throw e.getTargetException();
                }
                // The null check runs only for non-negative keys. With a negative key, a null
                // result is returned without the extra call.
                if (key >= 0L && result == null) {
                    // The follow-up static call gets the arguments k.a builds from 0. If that call
                    // returns normally, the null result is still returned.
                    Object[] failArgs = k.a(0);
                    Method failMethod = k.d(-3678215713854382416L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException e) {
                // a returns its argument, so the same IllegalStateException is thrown. The outer
                // catch then passes it through rethrow unchanged.
                throw a(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @NotNull
    protected com.intellij.ide.Q.v.M q_7(long key) {
        try {
            // The derived key is only used to build the arguments. The lookups of the table, the
            // method and the values use the original key.
            long argKey = key ^ 0x2906093e4ca4L;
            com.intellij.ide.Q.v.M model;
            try {
                // Read with get(null), so the value is static and no instance is needed.
                int[] ordinals = (int[]) k.c(-9200669449133994183L, key).get(null);
                Object[] args = k.a(argKey);
                Method method = k.d(-9200607401542458345L, key);
                qj kind;
                try {
                    // Unlike the forwarding methods, this one invokes the method on this instance
                    // rather than on a target read from it.
                    kind = (qj) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The ordinal of the returned qj indexes the int[] table, and the stored number
                // chooses the case. For example, an ordinal whose entry holds 2 selects the second
                // value. An ordinal beyond the table throws ArrayIndexOutOfBoundsException, and a
                // null result throws NullPointerException.
                switch (ordinals[kind.ordinal()]) {
                    case 1:
                        model = (com.intellij.ide.Q.v.M) k.c(-8652823500361884494L, key).get(null);
                        break;
                    case 2:
                        model = (com.intellij.ide.Q.v.M) k.c(-8855767057060355798L, key).get(null);
                        break;
                    default:
                        // Any stored number other than 1 or 2 ends here.
                        throw new IncompatibleClassChangeError();
                }
            } catch (IllegalStateException e) {
                throw a(e);
            }
            try {
                // The same null check as in q(long), but k.a builds the follow-up arguments from 1
                // instead of 0.
                if (key >= 0L && model == null) {
                    Object[] failArgs = k.a(1);
                    Method failMethod = k.d(-9200727260656741868L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return model;
            } catch (IllegalStateException e) {
                throw a(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Nullable
    public com.intellij.ide.Q.v.a q_8(int keyHigh, int keyMiddle, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            Object[] args = k.a(k.c(5766591024349568179L, key).get(this), key ^ 0x1f48787e7cc5L);
            Method method = k.d(5765890965128112815L, key);
            try {
                // The receiver is null, so the looked-up method must be static. A non-static
                // method would make invoke throw NullPointerException.
                return (com.intellij.ide.Q.v.a) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Checks the model kinds in turn; the last three kinds are resolved through a value taken from the model.
    @Nullable
    protected static com.intellij.ide.Q.v.a q(@Nullable P model, long key) {
        try {
            // The first call in the resolve path, made on the model, gets this key as its last
            // argument.
            long lookupKey = key ^ 0x6b82bee11b5cL;
            // The same as key, since XOR with 0 changes nothing. It is passed to the static
            // resolver.
            long resolveKey = key ^ 0L;
            // The state is read once, so a v call during this method does not change which stages
            // run. Each stage runs only while the state is 0 and the key passes that stage's sign
            // test. On a match it returns. Otherwise it sets match to the next type test, which a
            // later stage consumes. A null model fails every instanceof test.
            int state = Q_3();
            boolean match = model instanceof qD;
            if (state == 0) {
                if (match) {
                    // The first four types each map to a fixed static value, read with get(null),
                    // and nothing is called on the model.
                    return (com.intellij.ide.Q.v.a) k.c(3008957022842426658L, key).get(null);
                }
                match = model instanceof w;
            }
            if (key >= 0L && state == 0) {
                if (match) {
                    return (com.intellij.ide.Q.v.a) k.c(3010183952319555213L, key).get(null);
                }
                match = model instanceof O;
            }
            if (key > 0L && state == 0) {
                if (match) {
                    return (com.intellij.ide.Q.v.a) k.c(3010134357188894308L, key).get(null);
                }
                match = model instanceof D;
            }
            if (key >= 0L && state == 0) {
                if (match) {
                    return (com.intellij.ide.Q.v.a) k.c(3157183442757333058L, key).get(null);
                }
                // From the type c onward, a match no longer returns a stored value. It takes the
                // two-step resolve path below.
                match = model instanceof c;
            }
            if (key >= 0L && state == 0) {
                if (match) {
                    // Step one invokes a method on the model itself. Its arguments are a static
                    // value, which differs per type and is read by its own constant, and
                    // lookupKey.
                    Object[] args = k.a(k.c(3086703962330182605L, key).get(null), lookupKey);
                    Method method = k.d(3093982102370501208L, key);
                    Object owner;
                    try {
                        owner = method.invoke(model, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Step two casts the result of step one to P and passes it, with resolveKey,
                    // to a static method whose result is returned. A result that is not a P throws
                    // ClassCastException here.
                    Object[] resolveArgs = k.a((P) owner, resolveKey);
                    Method resolveMethod = k.d(3225017141579617898L, key);
                    try {
                        return (com.intellij.ide.Q.v.a) resolveMethod.invoke(null, resolveArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                match = model instanceof com.intellij.ide.Q.Q.Q.M;
            }
            if (state == 0) {
                if (match) {
                    // The same two steps as for c. Only the constant used to read the static
                    // argument differs, and the method constants are the same.
                    Object[] args = k.a(k.c(3152397149105146609L, key).get(null), lookupKey);
                    Method method = k.d(3093982102370501208L, key);
                    Object owner;
                    try {
                        owner = method.invoke(model, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] resolveArgs = k.a((P) owner, resolveKey);
                    Method resolveMethod = k.d(3225017141579617898L, key);
                    try {
                        return (com.intellij.ide.Q.v.a) resolveMethod.invoke(null, resolveArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // With a negative key the model is returned cast, and the test for i never runs.
                // The cast is checked, so a model that is not of the returned type throws
                // ClassCastException, which rethrow passes on.
                if (key < 0L) {
                    return (com.intellij.ide.Q.v.a) (Object) model;
                }
                match = model instanceof i;
            }
            // Returns null when the pending type test failed, as it does for a null model or one
            // of no listed type.
            if (!match) {
                return null;
            }
            // The last resolve path, for i, uses a third static argument and the same two-step
            // call as above.
            Object[] args = k.a(k.c(3038444398599192299L, key).get(null), lookupKey);
            Method method = k.d(3093982102370501208L, key);
            Object owner;
            try {
                owner = method.invoke(model, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resolveArgs = k.a((P) owner, resolveKey);
            Method resolveMethod = k.d(3225017141579617898L, key);
            Object resolved;
            try {
                resolved = resolveMethod.invoke(null, resolveArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (com.intellij.ide.Q.v.a) resolved;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void q(int keyHigh, x modelKey, int keyMiddle, Object value, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long argKey = key ^ 0L;
            // argKey equals key, so the split gives back the parts in 16-bit form. For
            // 0x0000000100020003, argHigh is 1, argMiddle is 2 and argLow is 3.
            int argHigh = (int) (argKey >>> 32);
            int argMiddle = (int) (argKey << 32 >>> 48);
            int argLow = (int) (argKey << 48 >>> 48);
            Object target = k.c(-1905846078040872647L, key).get(this);
            // Keeps the interleaved parameter order, with the key parts in the first, third and
            // fifth positions, so the invoked method must take the same shape.
            Object[] args = k.a(argHigh, modelKey, argMiddle, value, (short) argLow);
            Method method = k.d(-2037627745777613843L, key);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object q(x modelKey, long key) {
        try {
            long argKey = key ^ 0L;
            Object target = k.c(4007780567470881578L, key).get(this);
            Object[] args = k.a(modelKey, argKey);
            Method method = k.d(3579345578516338948L, key);
            try {
                return (Object) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public qs q(x modelKey, x modelKey2, Function function, long key) {
        try {
            long argKey = key ^ 0L;
            Object target = k.c(-2625478483563751644L, key).get(this);
            Object[] args = k.a(modelKey, modelKey2, function, argKey);
            Method method = k.d(-2649982053571544154L, key);
            try {
                return (qs) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public qs q(x modelKey, long key, x modelKey2, x modelKey3, BiFunction biFunction) {
        try {
            long argKey = key ^ 0L;
            Object target = k.c(491490091546544742L, key).get(this);
            Object[] args = k.a(modelKey, argKey, modelKey2, modelKey3, biFunction);
            Method method = k.d(467103851830095022L, key);
            try {
                return (qs) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public qs q(x modelKey, Consumer consumer, long key) {
        try {
            long argKey = key ^ 0L;
            Object target = k.c(-1880781463692285614L, key).get(this);
            Object[] args = k.a(modelKey, consumer, argKey);
            Method method = k.d(-2030486560433114794L, key);
            try {
                return (qs) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public qs q(x modelKey, x modelKey2, Consumer consumer, long key) {
        try {
            long argKey = key ^ 0L;
            Object target = k.c(4846735642396446711L, key).get(this);
            Object[] args = k.a(modelKey, modelKey2, consumer, argKey);
            Method method = k.d(5021017237771637759L, key);
            try {
                return (qs) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a message from strings decoded by b and throws it as an IllegalStateException. Every
     * call throws, and none returns normally.
     */
    private static void Q(int mode) {
        // Only the low 32 bits of this constant reach b, through the int cast at each call.
        long key = 123815495711112L;
        int state = Q_3();
        String format = b(178517340 - 18161, 178517340 + 3, (int) key);
        Object[] args = new Object[2];
        args[0] = b(178517340 - 18162, -178517340 - -15256, (int) key);
        // While the state is not 0, the second format argument stays null. Otherwise mode 1 picks
        // one string and any other mode picks another.
        if (state == 0) {
            switch (mode) {
                case 1:
                    args[1] = b(178517340 - 18164, 178517340 - 10252, (int) key);
                    break;
                default:
                    args[1] = b(178517340 - 18163, -178517340 - -5409, (int) key);
                    break;
            }
        }
        throw new IllegalStateException(String.format(format, args));
    }

    /**
     * Sets the shared state for every instance. The static initializer calls this with 0.
     */
    public static void v(int state) {
        Q = state;
    }

    /**
     * Reads the shared state set by v. It is a plain static field, with no locking or volatile
     * access.
     */
    public static int Q_3() {
        return Q;
    }

    /**
     * Maps the shared state to a flag: 12 when the state is 0 and 0 for any other state, so q_6
     * tests only whether it is zero.
     */
    public static int q() {
        if (Q_3() == 0) {
            return 12;
        }
        return 0;
    }

    /**
     * Returns the same exception object. Callers throw its result, so the original stack trace is
     * kept.
     */
    private static IllegalStateException a(IllegalStateException illegalStateException) {
        return illegalStateException;
    }

    // Decodes the string of the given slot once and caches it.
    private static String b(int slot, int seed, int key) {
        // Only the low 16 bits of slot ^ key ^ 6115 are kept. The tables hold four entries, so a
        // combination that does not land on 0 to 3 throws ArrayIndexOutOfBoundsException.
        int index = ((slot ^ key) ^ 6115) & 65535;
        // Each slot is decoded once. A later call for the same slot returns the cached string
        // whatever seed and key it passes.
        if (e[index] == null) {
            char[] charArray = c[index].toCharArray();
            int bitMask;
            // The low 8 bits of the first stored char select the mask. The default branch covers
            // 255, so every value gets one. The first char is itself decoded in the loop below.
            switch (charArray[0] & 255) {
                case 0:
                    bitMask = 26;
                    break;
                case 1:
                    bitMask = 130;
                    break;
                case 2:
                    bitMask = 142;
                    break;
                case 3:
                    bitMask = 47;
                    break;
                case 4:
                    bitMask = 101;
                    break;
                case 5:
                    bitMask = 82;
                    break;
                case 6:
                    bitMask = 149;
                    break;
                case 7:
                    bitMask = 128;
                    break;
                case 8:
                    bitMask = 115;
                    break;
                case 9:
                    bitMask = 251;
                    break;
                case 10:
                    bitMask = 63;
                    break;
                case 11:
                    bitMask = 121;
                    break;
                case 12:
                    bitMask = 111;
                    break;
                case 13:
                    bitMask = 148;
                    break;
                case 14:
                    bitMask = 206;
                    break;
                case 15:
                    bitMask = 175;
                    break;
                case 16:
                    bitMask = 123;
                    break;
                case 17:
                    bitMask = 31;
                    break;
                case 18:
                    bitMask = 104;
                    break;
                case 19:
                    bitMask = 73;
                    break;
                case 20:
                    bitMask = 95;
                    break;
                case 21:
                    bitMask = 161;
                    break;
                case 22:
                    bitMask = 10;
                    break;
                case 23:
                    bitMask = 86;
                    break;
                case 24:
                    bitMask = 105;
                    break;
                case 25:
                    bitMask = 0;
                    break;
                case 26:
                    bitMask = 184;
                    break;
                case 27:
                    bitMask = 155;
                    break;
                case 28:
                    bitMask = 53;
                    break;
                case 29:
                    bitMask = 15;
                    break;
                case 30:
                    bitMask = 178;
                    break;
                case 31:
                    bitMask = 164;
                    break;
                case 32:
                    bitMask = 212;
                    break;
                case 33:
                    bitMask = 218;
                    break;
                case 34:
                    bitMask = 144;
                    break;
                case 35:
                    bitMask = 136;
                    break;
                case 36:
                    bitMask = 182;
                    break;
                case 37:
                    bitMask = 83;
                    break;
                case 38:
                    bitMask = 195;
                    break;
                case 39:
                    bitMask = 89;
                    break;
                case 40:
                    bitMask = 52;
                    break;
                case 41:
                    bitMask = 14;
                    break;
                case 42:
                    bitMask = 49;
                    break;
                case 43:
                    bitMask = 51;
                    break;
                case 44:
                    bitMask = 66;
                    break;
                case 45:
                    bitMask = 156;
                    break;
                case 46:
                    bitMask = 20;
                    break;
                case 47:
                    bitMask = 231;
                    break;
                case 48:
                    bitMask = 122;
                    break;
                case 49:
                    bitMask = 77;
                    break;
                case 50:
                    bitMask = 38;
                    break;
                case 51:
                    bitMask = 71;
                    break;
                case 52:
                    bitMask = 152;
                    break;
                case 53:
                    bitMask = 98;
                    break;
                case 54:
                    bitMask = 106;
                    break;
                case 55:
                    bitMask = 57;
                    break;
                case 56:
                    bitMask = 58;
                    break;
                case 57:
                    bitMask = 67;
                    break;
                case 58:
                    bitMask = 126;
                    break;
                case 59:
                    bitMask = 35;
                    break;
                case 60:
                    bitMask = 30;
                    break;
                case 61:
                    bitMask = 24;
                    break;
                case 62:
                    bitMask = 132;
                    break;
                case 63:
                    bitMask = 214;
                    break;
                case 64:
                    bitMask = 97;
                    break;
                case 65:
                    bitMask = 114;
                    break;
                case 66:
                    bitMask = 91;
                    break;
                case 67:
                    bitMask = 64;
                    break;
                case 68:
                    bitMask = 242;
                    break;
                case 69:
                    bitMask = 197;
                    break;
                case 70:
                    bitMask = 68;
                    break;
                case 71:
                    bitMask = 88;
                    break;
                case 72:
                    bitMask = 6;
                    break;
                case 73:
                    bitMask = 176;
                    break;
                case 74:
                    bitMask = 241;
                    break;
                case 75:
                    bitMask = 208;
                    break;
                case 76:
                    bitMask = 151;
                    break;
                case 77:
                    bitMask = 12;
                    break;
                case 78:
                    bitMask = 187;
                    break;
                case 79:
                    bitMask = 135;
                    break;
                case 80:
                    bitMask = 118;
                    break;
                case 81:
                    bitMask = 94;
                    break;
                case 82:
                    bitMask = 196;
                    break;
                case 83:
                    bitMask = 50;
                    break;
                case 84:
                    bitMask = 163;
                    break;
                case 85:
                    bitMask = 39;
                    break;
                case 86:
                    bitMask = 28;
                    break;
                case 87:
                    bitMask = 169;
                    break;
                case 88:
                    bitMask = 25;
                    break;
                case 89:
                    bitMask = 48;
                    break;
                case 90:
                    bitMask = 158;
                    break;
                case 91:
                    bitMask = 76;
                    break;
                case 92:
                    bitMask = 213;
                    break;
                case 93:
                    bitMask = 19;
                    break;
                case 94:
                    bitMask = 116;
                    break;
                case 95:
                    bitMask = 229;
                    break;
                case 96:
                    bitMask = 198;
                    break;
                case 97:
                    bitMask = 217;
                    break;
                case 98:
                    bitMask = 81;
                    break;
                case 99:
                    bitMask = 246;
                    break;
                case 100:
                    bitMask = 201;
                    break;
                case 101:
                    bitMask = 154;
                    break;
                case 102:
                    bitMask = 243;
                    break;
                case 103:
                    bitMask = 140;
                    break;
                case 104:
                    bitMask = 56;
                    break;
                case 105:
                    bitMask = 117;
                    break;
                case 106:
                    bitMask = 183;
                    break;
                case 107:
                    bitMask = 143;
                    break;
                case 108:
                    bitMask = 69;
                    break;
                case 109:
                    bitMask = 227;
                    break;
                case 110:
                    bitMask = 186;
                    break;
                case 111:
                    bitMask = 234;
                    break;
                case 112:
                    bitMask = 17;
                    break;
                case 113:
                    bitMask = 124;
                    break;
                case 114:
                    bitMask = 200;
                    break;
                case 115:
                    bitMask = 60;
                    break;
                case 116:
                    bitMask = 21;
                    break;
                case 117:
                    bitMask = 146;
                    break;
                case 118:
                    bitMask = 113;
                    break;
                case 119:
                    bitMask = 85;
                    break;
                case 120:
                    bitMask = 233;
                    break;
                case 121:
                    bitMask = 228;
                    break;
                case 122:
                    bitMask = 133;
                    break;
                case 123:
                    bitMask = 160;
                    break;
                case 124:
                    bitMask = 170;
                    break;
                case 125:
                    bitMask = 211;
                    break;
                case 126:
                    bitMask = 1;
                    break;
                case 127:
                    bitMask = 203;
                    break;
                case 128:
                    bitMask = 110;
                    break;
                case 129:
                    bitMask = 194;
                    break;
                case 130:
                    bitMask = 223;
                    break;
                case 131:
                    bitMask = 27;
                    break;
                case 132:
                    bitMask = 238;
                    break;
                case 133:
                    bitMask = 131;
                    break;
                case 134:
                    bitMask = 207;
                    break;
                case 135:
                    bitMask = 34;
                    break;
                case 136:
                    bitMask = 8;
                    break;
                case 137:
                    bitMask = 23;
                    break;
                case 138:
                    bitMask = 46;
                    break;
                case 139:
                    bitMask = 78;
                    break;
                case 140:
                    bitMask = 93;
                    break;
                case 141:
                    bitMask = 45;
                    break;
                case 142:
                    bitMask = 202;
                    break;
                case 143:
                    bitMask = 138;
                    break;
                case 144:
                    bitMask = 248;
                    break;
                case 145:
                    bitMask = 252;
                    break;
                case 146:
                    bitMask = 245;
                    break;
                case 147:
                    bitMask = 224;
                    break;
                case 148:
                    bitMask = 103;
                    break;
                case 149:
                    bitMask = 210;
                    break;
                case 150:
                    bitMask = 79;
                    break;
                case 151:
                    bitMask = 236;
                    break;
                case 152:
                    bitMask = 205;
                    break;
                case 153:
                    bitMask = 127;
                    break;
                case 154:
                    bitMask = 253;
                    break;
                case 155:
                    bitMask = 191;
                    break;
                case 156:
                    bitMask = 177;
                    break;
                case 157:
                    bitMask = 92;
                    break;
                case 158:
                    bitMask = 80;
                    break;
                case 159:
                    bitMask = 5;
                    break;
                case 160:
                    bitMask = 174;
                    break;
                case 161:
                    bitMask = 90;
                    break;
                case 162:
                    bitMask = 16;
                    break;
                case 163:
                    bitMask = 188;
                    break;
                case 164:
                    bitMask = 166;
                    break;
                case 165:
                    bitMask = 4;
                    break;
                case 166:
                    bitMask = 108;
                    break;
                case 167:
                    bitMask = 225;
                    break;
                case 168:
                    bitMask = 172;
                    break;
                case 169:
                    bitMask = 189;
                    break;
                case 170:
                    bitMask = 11;
                    break;
                case 171:
                    bitMask = 179;
                    break;
                case 172:
                    bitMask = 36;
                    break;
                case 173:
                    bitMask = 167;
                    break;
                case 174:
                    bitMask = 185;
                    break;
                case 175:
                    bitMask = 190;
                    break;
                case 176:
                    bitMask = 18;
                    break;
                case 177:
                    bitMask = 209;
                    break;
                case 178:
                    bitMask = 62;
                    break;
                case 179:
                    bitMask = 32;
                    break;
                case 180:
                    bitMask = 7;
                    break;
                case 181:
                    bitMask = 162;
                    break;
                case 182:
                    bitMask = 107;
                    break;
                case 183:
                    bitMask = 219;
                    break;
                case 184:
                    bitMask = 239;
                    break;
                case 185:
                    bitMask = 41;
                    break;
                case 186:
                    bitMask = 173;
                    break;
                case 187:
                    bitMask = 157;
                    break;
                case 188:
                    bitMask = 54;
                    break;
                case 189:
                    bitMask = 125;
                    break;
                case 190:
                    bitMask = 255;
                    break;
                case 191:
                    bitMask = 139;
                    break;
                case 192:
                    bitMask = 254;
                    break;
                case 193:
                    bitMask = 215;
                    break;
                case 194:
                    bitMask = 100;
                    break;
                case 195:
                    bitMask = 168;
                    break;
                case 196:
                    bitMask = 29;
                    break;
                case 197:
                    bitMask = 87;
                    break;
                case 198:
                    bitMask = 199;
                    break;
                case 199:
                    bitMask = 102;
                    break;
                case 200:
                    bitMask = 9;
                    break;
                case 201:
                    bitMask = 37;
                    break;
                case 202:
                    bitMask = 65;
                    break;
                case 203:
                    bitMask = 193;
                    break;
                case 204:
                    bitMask = 153;
                    break;
                case 205:
                    bitMask = 147;
                    break;
                case 206:
                    bitMask = 137;
                    break;
                case 207:
                    bitMask = 145;
                    break;
                case 208:
                    bitMask = 33;
                    break;
                case 209:
                    bitMask = 237;
                    break;
                case 210:
                    bitMask = 235;
                    break;
                case 211:
                    bitMask = 232;
                    break;
                case 212:
                    bitMask = 112;
                    break;
                case 213:
                    bitMask = 120;
                    break;
                case 214:
                    bitMask = 250;
                    break;
                case 215:
                    bitMask = 2;
                    break;
                case 216:
                    bitMask = 244;
                    break;
                case 217:
                    bitMask = 204;
                    break;
                case 218:
                    bitMask = 180;
                    break;
                case 219:
                    bitMask = 171;
                    break;
                case 220:
                    bitMask = 226;
                    break;
                case 221:
                    bitMask = 75;
                    break;
                case 222:
                    bitMask = 221;
                    break;
                case 223:
                    bitMask = 43;
                    break;
                case 224:
                    bitMask = 119;
                    break;
                case 225:
                    bitMask = 240;
                    break;
                case 226:
                    bitMask = 109;
                    break;
                case 227:
                    bitMask = 247;
                    break;
                case 228:
                    bitMask = 13;
                    break;
                case 229:
                    bitMask = 22;
                    break;
                case 230:
                    bitMask = 99;
                    break;
                case 231:
                    bitMask = 165;
                    break;
                case 232:
                    bitMask = 70;
                    break;
                case 233:
                    bitMask = 192;
                    break;
                case 234:
                    bitMask = 96;
                    break;
                case 235:
                    bitMask = 220;
                    break;
                case 236:
                    bitMask = 216;
                    break;
                case 237:
                    bitMask = 42;
                    break;
                case 238:
                    bitMask = 3;
                    break;
                case 239:
                    bitMask = 150;
                    break;
                case 240:
                    bitMask = 84;
                    break;
                case 241:
                    bitMask = 129;
                    break;
                case 242:
                    bitMask = 134;
                    break;
                case 243:
                    bitMask = 249;
                    break;
                case 244:
                    bitMask = 74;
                    break;
                case 245:
                    bitMask = 44;
                    break;
                case 246:
                    bitMask = 72;
                    break;
                case 247:
                    bitMask = 61;
                    break;
                case 248:
                    bitMask = 181;
                    break;
                case 249:
                    bitMask = 230;
                    break;
                case 250:
                    bitMask = 141;
                    break;
                case 251:
                    bitMask = 222;
                    break;
                case 252:
                    bitMask = 159;
                    break;
                case 253:
                    bitMask = 55;
                    break;
                case 254:
                    bitMask = 40;
                    break;
                default:
                    bitMask = 59;
                    break;
            }
            int mask = bitMask;
            // Only the low 16 bits of seed ^ key are used. The low byte feeds the even positions
            // and the high byte feeds the odd ones.
            int mixed = (seed ^ key) & 65535;
            // Subtracts the mask and wraps into 0 to 255. For example, a low byte of 16 with a
            // mask of 40 gives -24, which becomes 232.
            int evenKey = (mixed & 255) - mask;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed >>> 8) & 255) - mask;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < charArray.length; pos++) {
                char ch = charArray[pos];
                // Even and odd positions each keep their own running key, so each decoded char
                // depends on the earlier chars of the same parity.
                switch (pos % 2) {
                    case 0:
                        charArray[pos] = (char) (ch ^ evenKey);
                        // Rotates the 8-bit key right by 3 and mixes in the char just decoded. For
                        // example, a key of 1 rotates to 32 before the XOR. The &255 keeps the key
                        // in byte range even when the char is above 255.
                        evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[pos]) & 255;
                        break;
                    default:
                        charArray[pos] = (char) (ch ^ oddKey);
                        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[pos]) & 255;
                        break;
                }
            }
            // Stored interned in the cache, so every later call for this slot returns the same
            // instance.
            e[index] = new String(charArray).intern();
        }
        return e[index];
    }

    /**
     * Casting to the type variable T is unchecked and erased, so the throwable is rethrown as it
     * is, without being declared or wrapped. Callers write throw rethrow(th) so the compiler
     * treats the path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
