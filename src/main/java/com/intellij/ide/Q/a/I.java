/*
 * Answers per-session queries for an owner Qi and connects or detaches g handles for those
 * sessions. The constructor stores its arguments and obtains a root S through two reflective calls
 * on the owner. It then walks a collection read from the owner and passes each QX, with a key
 * computed from it, to a call on a value read from this. Later methods handle that root S
 * separately and look other sessions up in a value read from this. Nearly every call and field
 * read goes through k.c or k.d with a numeric id and the caller's long seed, and a String from
 * Qs.Q() that is non-null short-circuits many branches.
 */
package com.intellij.ide.Q.a;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

public class I extends T implements com.intellij.ide.Q.Q.D {
    // Instance fields are resolved by name through com.jetbrains.codeWithMe.model.k.
    @NlsSafe
    private final String E;
    /**
     * Set once in the constructor from its session argument.
     */
    private final com.intellij.ide.Q.S a;
    /**
     * Set from the constructor's context argument, which is null-checked before any field is
     * assigned. A null context reaches Q(0), which throws IllegalArgumentException.
     */
    @NotNull
    private final com.intellij.ide.Q.Q.q0 A;
    /**
     * Set once in the constructor from its descriptor argument.
     */
    private final com.intellij.ide.Q.R t;
    /**
     * Holds the S returned by the constructor's second reflective call, the one made on the result
     * of the first call on the owner.
     */
    private final com.intellij.ide.Q.S M;
    /**
     * Starts empty for each instance and is keyed by S with QX values.
     */
    private final Map<com.intellij.ide.Q.S, QX> v = new HashMap<>();
    /**
     * Assigned from the owner before the reflective steps run.
     */
    final Qi this$0;
    /**
     * Encoded strings filled by the static initializer. decryptString decodes one slot of this
     * table when a caller first asks for it.
     */
    private static final String[] encryptedStrings;
    /**
     * Cache with the same eight slots as the encoded table. A slot stays null until decryptString
     * first fills it, and after that its interned result is returned without decoding again.
     */
    private static final String[] decryptedStrings;

    static {
        // Eight slots, filled in order by index across both encoded sources. Each decoded chunk
        // takes the next slot.
        String[] table = new String[8];
        int index = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // Length of the first chunk. Later lengths come from the character found just before each
        // chunk in the packed text.
        char chunkLength = '>';
        int offset = -1;
        // Each pass of this loop restarts with XOR key 43 for the first source. The second source
        // sets key 9 further down and re-enters the inner loop instead of this one.
        decode: while (true) {
            int xorKey = 43;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            // stage -1 marks chunks of the first source and 0 those of the second. The switch
            // below uses it to decide what happens once a chunk is fully decoded.
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int key = xorKey;
                int ready;
                // A chunk of one character or less goes straight to the XOR step. A longer chunk
                // first passes the end check, which fails at position 0 and clears ready, so it
                // reaches the XOR step too.
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int keyCopy = key;
                        limit = limitCopy;
                        // Every character of the chunk is decoded, so the chunk is interned and
                        // stored.
                        if (limitCopy <= position) {
                            String value = new String(buffer).intern();
                            int limitAlias = limit;
                            switch (currentStage) {
                                // Second source: after storing, move past the chunk. If another
                                // length character follows, read it and decode the next chunk with
                                // key 9; otherwise publish the table and a fresh eight-slot cache
                                // and leave the initializer.
                                case 0:
                                    table[index++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    encryptedStrings = table;
                                    decryptedStrings = new String[8];
                                    break decode;
                                // First source: if more chunks remain, restart the outer loop with
                                // key 43. Once this source is exhausted, switch to the second
                                // source with chunk length 26 and fall through to set key 9.
                                default:
                                    table[index++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue decode;
                                    }
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u001a';
                                    offset = -1;
                                    break;
                            }
                            // Chunks of the second source are decoded with key 9 and stage 0.
                            xorKey = 9;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    int mixKey = key;
                    char[] target = buffer;
                    int targetIndex = position;
                    while (true) {
                        char[] dest = target;
                        int destIndex = targetIndex;
                        int destKey = mixKey;
                        char current = target[targetIndex];
                        int salt;
                        // The salt cycles with period 7 over the position within the chunk, so
                        // positions 0 and 7 share salt 112. With key 43 the mask at position 0 is
                        // 43 ^ 112 = 91; with key 9 it is 9 ^ 112 = 121.
                        switch (position % 7) {
                            case 0:
                                salt = 112;
                                break;
                            case 1:
                                salt = 88;
                                break;
                            case 2:
                                salt = 86;
                                break;
                            case 3:
                                salt = 33;
                                break;
                            case 4:
                                salt = 94;
                                break;
                            case 5:
                                salt = 77;
                                break;
                            default:
                                salt = 111;
                                break;
                        }
                        // Decodes in place, XORing each char with the key and the position's salt.
                        dest[destIndex] = (char) (current ^ (destKey ^ salt));
                        position++;
                        // The key is 43 or 9 on these paths and so never zero. After each
                        // character, control therefore returns to the end check.
                        if (key != 0) {
                            ready = 1;
                            break;
                        }
                        mixKey = key;
                        target = buffer;
                        targetIndex = key;
                    }
                }
            }
        }
    }

    I(Qi owner, String displayName, @NotNull long seed, @NotNull com.intellij.ide.Q.S session,
            com.intellij.ide.Q.Q.@NlsContexts.DetailedDescription q0 context,
            @NlsContexts.DetailedDescription com.intellij.ide.Q.R descriptor, String message) {
        super(owner, message);
        // Derives three per-step seeds from seed. ownerSeed is then split into its high 32 bits,
        // bits 16 to 31 and its low 16 bits; for example, 0x1234_5678_9ABC gives 0x1234, 0x5678
        // and 0x9ABC.
        long ownerSeed = seed ^ 0x1d3f79dd2eeL;
        int ownerSeedHigh = (int) (ownerSeed >>> 32);
        int ownerSeedMid = (int) (ownerSeed << 32 >>> 48);
        int ownerSeedLow = (int) (ownerSeed << 48 >>> 48);
        long rootSeed = seed ^ 0x207fdd23c286L;
        long entryKeySeed = seed ^ 0x1543f7f2d898L;
        // Read once. When it is non-null, the entry loop below stops after its first entry.
        String guard = Qs.Q();
        // The context parameter carries an annotation but is still checked here. A null value
        // sends index 0 to Q(int), which throws IllegalArgumentException before any field is set.
        if (context == null) {
            Q(0);
        }
        this$0 = owner;
        // Everything below is wrapped, so any Throwable, including the unwrapped reflective ones,
        // leaves through rethrow unchanged.
        try {
            E = displayName;
            this.a = session;
            A = context;
            this.t = descriptor;
            // Invokes a method on the owner with the three seed parts. Its result is the receiver
            // of the next call.
            Object[] ownerArgs = com.jetbrains.codeWithMe.model.k.a(ownerSeedHigh, ownerSeedMid, (short) ownerSeedLow);
            Method ownerMethod = com.jetbrains.codeWithMe.model.k.d(4517056921937498831L, seed);
            Object ownerState;
            try {
                ownerState = ownerMethod.invoke(owner, ownerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The second call is made on that result with rootSeed, and the S it returns is kept
            // in M.
            Object[] rootArgs = com.jetbrains.codeWithMe.model.k.a(rootSeed);
            Method rootMethod = com.jetbrains.codeWithMe.model.k.d(4524346453409738663L, seed);
            com.intellij.ide.Q.S root;
            try {
                root = (com.intellij.ide.Q.S) rootMethod.invoke(ownerState, rootArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            M = root;
            // Reads a value from the owner and obtains an Iterator from it with a no-argument
            // reflective call.
            Object sessions = com.jetbrains.codeWithMe.model.k.c(4514857515857364707L, seed).get(owner);
            Object[] iteratorArgs = com.jetbrains.codeWithMe.model.k.d();
            Method iteratorMethod = com.jetbrains.codeWithMe.model.k.d(4477660131255332844L, seed);
            Iterator iterator;
            try {
                iterator = (Iterator) iteratorMethod.invoke(sessions, iteratorArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Walks the iterator. Each element gets a key from a call with entryKeySeed, and the
            // key and element are passed together to a two-argument call on a value read from
            // this. The constructor returns when the iterator's Boolean check gives false, or
            // after the first element when the Qs.Q() value is non-null.
            do {
                Object[] hasNextArgs = com.jetbrains.codeWithMe.model.k.d();
                Method hasNextMethod = com.jetbrains.codeWithMe.model.k.d(4478340170633283723L, seed);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (!hasNext) {
                    return;
                }
                Object[] nextArgs = com.jetbrains.codeWithMe.model.k.d();
                Method nextMethod = com.jetbrains.codeWithMe.model.k.d(4478465621975321304L, seed);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Each element must be a QX, or this cast throws ClassCastException.
                QX entry = (QX) next;
                Object entries = com.jetbrains.codeWithMe.model.k.c(4509553980484961430L, seed).get(this);
                Object[] keyArgs = com.jetbrains.codeWithMe.model.k.a(entryKeySeed);
                Method keyMethod = com.jetbrains.codeWithMe.model.k.d(4513782033399564717L, seed);
                Object key;
                try {
                    key = keyMethod.invoke(entry, keyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] putArgs = com.jetbrains.codeWithMe.model.k.a(key, entry);
                Method putMethod = com.jetbrains.codeWithMe.model.k.d(4533867101332033677L, seed);
                try {
                    putMethod.invoke(entries, putArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } while (guard == null);
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw in front of it lets the compiler treat
            // the catch as ending here.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the S read from this. A null read falls back to a reflective call on this with a
     * seed derived from the argument. When the Qs.Q() value is non-null, the read value is
     * returned even if it is null.
     */
    @Override
    public com.intellij.ide.Q.S Q(long seed) {
        try {
            // fallbackSeed is used only when both the read value and the Qs.Q() value are null.
            long fallbackSeed = seed ^ 0x76ace5fd513fL;
            String guard = Qs.Q();
            com.intellij.ide.Q.S stored = (com.intellij.ide.Q.S) com.jetbrains.codeWithMe.model.k.c(4835130089482006126L, seed)
                    .get(this);
            String guardCopy = guard;
            com.intellij.ide.Q.S result;
            try {
                result = stored;
                if (guardCopy != null) {
                    return result;
                }
                if (result != null) {
                    return stored;
                }
            } catch (IllegalArgumentException e) {
                // passThrough returns the same exception, so this rethrows the caught
                // IllegalArgumentException unchanged; every such catch in this class works the
                // same way.
                throw passThrough(e);
            }
            Object[] fallbackArgs = com.jetbrains.codeWithMe.model.k.a(fallbackSeed);
            Method fallbackMethod = com.jetbrains.codeWithMe.model.k.d(4836248014490531028L, seed);
            try {
                result = (com.intellij.ide.Q.S) fallbackMethod.invoke(this, fallbackArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the q0 read from this. For a positive seed, a null value first triggers a reflective
     * static call with the argument 1, the index that Q(int) turns into IllegalStateException. For
     * a seed of 0 or below, a null value is returned without that call.
     */
    @Override
    @NotNull
    public com.intellij.ide.Q.Q.q0 q_3(long seed) {
        try {
            try {
                com.intellij.ide.Q.Q.q0 context = (com.intellij.ide.Q.Q.q0) com.jetbrains.codeWithMe.model.k.c(8818360421785653704L,
                        seed).get(this);
                if (seed > 0L && context == null) {
                    Object[] reportArgs = com.jetbrains.codeWithMe.model.k.a(1);
                    Method reportMethod = com.jetbrains.codeWithMe.model.k.d(8819639969029544703L, seed);
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return context;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the value read from this, cast to S, with no null check and no fallback.
     */
    @Override
    public com.intellij.ide.Q.S q_7(long seed) {
        try {
            return (com.intellij.ide.Q.S) com.jetbrains.codeWithMe.model.k.c(1308078022777630353L, seed).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads a value from this and calls a no-argument method on it. That result goes to a static
     * one-argument method, and whatever the static method returns is handed back as a Collection.
     */
    @Override
    public Collection q_8(long seed) {
        try {
            Object entries = com.jetbrains.codeWithMe.model.k.c(3366851071402661050L, seed).get(this);
            Object[] valuesArgs = com.jetbrains.codeWithMe.model.k.d();
            Method valuesMethod = com.jetbrains.codeWithMe.model.k.d(3367718799793036976L, seed);
            Object values;
            try {
                values = valuesMethod.invoke(entries, valuesArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] copyArgs = com.jetbrains.codeWithMe.model.k.a(values);
            Method copyMethod = com.jetbrains.codeWithMe.model.k.d(3367984777486263236L, seed);
            try {
                return (Collection) copyMethod.invoke(null, copyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the K for session. The root S is answered by a call on a value read from this. Any
     * other session is looked up: a hit yields a new K holding the entry's g and a Boolean from
     * the entry's state, and a miss yields null.
     */
    @Override
    public com.intellij.ide.Q.K q(com.intellij.ide.Q.S session, long seed) {
        try {
            // Derives the per-call seeds. defaultSeed is also split into high, middle and low
            // parts for the root-session call.
            long rootSeed = seed ^ 0x246e89f1af69L;
            long defaultSeed = seed ^ 0x755f6f095133L;
            int defaultSeedHigh = (int) (defaultSeed >>> 32);
            int defaultSeedMid = (int) (defaultSeed << 32 >>> 48);
            int defaultSeedLow = (int) (defaultSeed << 48 >>> 48);
            long handleSeed = seed ^ 0x41fe75de8860L;
            long stateSeed = seed ^ 0x2b20fe52f5e8L;
            long activeSeed = seed ^ 0xeeb1e718fc9L;
            long infoSeed = seed ^ 0x27f444bacf9cL;
            // When the Qs.Q() value is non-null, the root check and the lookup are skipped, and
            // session itself is cast to QX below.
            String guard = Qs.Q();
            Object found;
            resolved: {
                lookup: {
                    IllegalArgumentException e;
                    try {
                        found = session;
                        if (guard != null) {
                            break resolved;
                        }
                        Object[] rootArgs = com.jetbrains.codeWithMe.model.k.a(rootSeed);
                        Method rootMethod = com.jetbrains.codeWithMe.model.k.d(-4806573146743666046L, seed);
                        com.intellij.ide.Q.S root;
                        try {
                            root = (com.intellij.ide.Q.S) rootMethod.invoke(this, rootArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                        // equals is called on session, so session must not be null on this path.
                        if (!found.equals(root)) {
                            break lookup;
                        }
                    } catch (IllegalArgumentException e1) {
                        try {
                            throw passThrough(e1);
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw passThrough(e);
                        }
                    }
                    // Root session: invokes a value read from this with the three defaultSeed
                    // parts and returns that K directly instead of building one here.
                    try {
                        Object owner = com.jetbrains.codeWithMe.model.k.c(-4807338343614556994L, seed).get(this);
                        Object[] defaultArgs = com.jetbrains.codeWithMe.model.k.a(defaultSeedHigh, defaultSeedMid, (short) defaultSeedLow);
                        Method defaultMethod = com.jetbrains.codeWithMe.model.k.d(-4795564107835551470L, seed);
                        try {
                            return (com.intellij.ide.Q.K) defaultMethod.invoke(owner, defaultArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                    } catch (IllegalArgumentException e1) {
                        e = e1;
                    }
                    throw passThrough(e);
                }
                // Non-root session: a one-argument call with session on a value read from this
                // gives the matching entry, or null.
                Object entries = com.jetbrains.codeWithMe.model.k.c(-4807500246347823285L, seed).get(this);
                Object[] lookupArgs = com.jetbrains.codeWithMe.model.k.a(session);
                Method lookupMethod = com.jetbrains.codeWithMe.model.k.d(-4827493847789630015L, seed);
                try {
                    found = (Object) lookupMethod.invoke(entries, lookupArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            QX entry = (QX) found;
            try {
                // For a found entry, takes its g, then its state object, then a Boolean from that
                // state. The K is then built from infoSeed, the session, that g, true and that
                // Boolean.
                if (entry != null) {
                    Object[] handleArgs = com.jetbrains.codeWithMe.model.k.a(handleSeed);
                    Method handleMethod = com.jetbrains.codeWithMe.model.k.d(-4794856615459270764L, seed);
                    com.intellij.ide.Q.g handle;
                    try {
                        handle = (com.intellij.ide.Q.g) handleMethod.invoke(entry, handleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] stateArgs = com.jetbrains.codeWithMe.model.k.a(stateSeed);
                    Method stateMethod = com.jetbrains.codeWithMe.model.k.d(-4806902740251143873L, seed);
                    Object state;
                    try {
                        state = stateMethod.invoke(entry, stateArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] activeArgs = com.jetbrains.codeWithMe.model.k.a(activeSeed);
                    Method activeMethod = com.jetbrains.codeWithMe.model.k.d(-4806480796243787656L, seed);
                    boolean active;
                    try {
                        active = (Boolean) activeMethod.invoke(state, activeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return new com.intellij.ide.Q.K(infoSeed, session, handle, true, active);
                }
                // No entry for the session: null is returned rather than a K.
                return null;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a Boolean for session taken from its looked-up entry. For a positive seed with a
     * null Qs.Q() value, a missing entry gives false without any call. Otherwise the entry is
     * called with activeSeed and that Boolean is returned.
     */
    @Override
    public boolean q(long seed, com.intellij.ide.Q.S session) {
        try {
            long activeSeed = seed ^ 0x37ebf90fa44aL;
            String guard = Qs.Q();
            Object entries = com.jetbrains.codeWithMe.model.k.c(51578312798534324L, seed).get(this);
            Object[] lookupArgs = com.jetbrains.codeWithMe.model.k.a(session);
            Method lookupMethod = com.jetbrains.codeWithMe.model.k.d(71536565879320638L, seed);
            Object found;
            try {
                found = lookupMethod.invoke(entries, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            QX entry = (QX) found;
            String guardCopy = guard;
            InvocationTargetException e;
            IllegalArgumentException e1;
            failed: {
                Object value;
                boolean result;
                unwrap: {
                    try {
                        value = entry;
                        // A seed of 0 or below skips the null check and goes straight to the call
                        // on the entry.
                        if (seed <= 0L) {
                            break unwrap;
                        }
                        if (guardCopy == null) {
                            if (value == null) {
                                result = false;
                                return result;
                            }
                            value = entry;
                        }
                    } catch (IllegalArgumentException e2) {
                        throw passThrough(e2);
                    }
                    try {
                        Object[] activeArgs = com.jetbrains.codeWithMe.model.k.a(activeSeed);
                        Method activeMethod = com.jetbrains.codeWithMe.model.k.d(51038215274106500L, seed);
                        Object source = value;
                        try {
                            value = activeMethod.invoke(source, activeArgs);
                        } catch (InvocationTargetException e2) {
                            // The reflective failure is carried out of the labelled blocks and
                            // unwrapped at the end of the method.
                            e = e2;
                            break failed;
                        }
                    } catch (IllegalArgumentException e2) {
                        e1 = e2;
                        throw passThrough(e1);
                    }
                }
                try {
                    try {
                        if (false) {
                            throw (InvocationTargetException) null;
                        }
                        result = (Boolean) value;
                    } catch (InvocationTargetException e2) {
                        e = e2;
                        break failed;
                    }
                    // With a non-null Qs.Q() value the Boolean is returned as read. Otherwise
                    // false and true are returned explicitly, which gives the same value.
                    if (guardCopy != null) {
                        return result;
                    }
                    if (!result) {
                        result = false;
                        return result;
                    }
                    return true;
                } catch (IllegalArgumentException e2) {
                    e1 = e2;
                    throw passThrough(e1);
                }
            }
            // Unwraps the stored InvocationTargetException, so the callee's exception rather than
            // the wrapper reaches the caller.
            try {
                throw e.getTargetException();
            } catch (IllegalArgumentException e2) {
                e1 = e2;
            }
            throw passThrough(e1);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the Collection for session. The root S takes a QM read through a value read from
     * this, and other sessions use the entry looked up by session. A present entry yields its
     * items through a call with itemsSeed. A null result with a seed of 0 or above triggers a
     * static reflective call with the argument 2 before returning.
     */
    @Override
    @NotNull
    public Collection q_9(com.intellij.ide.Q.S session, long seed) {
        try {
            long rootSeed = seed ^ 0x6d0ce6d71c6cL;
            long itemsSeed = seed ^ 0x2ec9f9e2324eL;
            String guard = Qs.Q();
            QM lookedUp;
            resolved: {
                Object found;
                cast: {
                    lookup: {
                        IllegalArgumentException e;
                        try {
                            found = session;
                            if (guard != null) {
                                break cast;
                            }
                            Object[] rootArgs = com.jetbrains.codeWithMe.model.k.a(rootSeed);
                            Method rootMethod = com.jetbrains.codeWithMe.model.k.d(1030997012764375431L, seed);
                            com.intellij.ide.Q.S root;
                            try {
                                root = (com.intellij.ide.Q.S) rootMethod.invoke(this, rootArgs);
                            } catch (InvocationTargetException e1) {
                                throw e1.getTargetException();
                            }
                            if (!found.equals(root)) {
                                break lookup;
                            }
                        } catch (IllegalArgumentException e1) {
                            try {
                                throw passThrough(e1);
                            } catch (IllegalArgumentException e2) {
                                e = e2;
                                throw passThrough(e);
                            }
                        }
                        try {
                            // Root session: reads a value from this, then reads the QM from that
                            // value.
                            Object owner = com.jetbrains.codeWithMe.model.k.c(1030671605780178875L, seed).get(this);
                            lookedUp = (QM) com.jetbrains.codeWithMe.model.k.c(1039164858092709637L, seed).get(owner);
                            break resolved;
                        } catch (IllegalArgumentException e1) {
                            e = e1;
                        }
                        throw passThrough(e);
                    }
                    // Non-root session: a one-argument call with session on a value read from this
                    // gives the entry, or null.
                    Object entries = com.jetbrains.codeWithMe.model.k.c(1030509152053720142L, seed).get(this);
                    Object[] lookupArgs = com.jetbrains.codeWithMe.model.k.a(session);
                    Method lookupMethod = com.jetbrains.codeWithMe.model.k.d(1009935026424069828L, seed);
                    try {
                        found = (Object) lookupMethod.invoke(entries, lookupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                lookedUp = (QM) found;
            }
            QM entry = lookedUp;
            Collection collection;
            collected: {
                Object value;
                InvocationTargetException e;
                unwrap: {
                    query: {
                        try {
                            value = entry;
                            // Seed of 0 or below: no call is made, and the entry itself is cast to
                            // Collection.
                            if (seed <= 0L) {
                                break unwrap;
                            }
                            // A non-null Qs.Q() value goes to the items call even when the entry
                            // is null.
                            if (guard != null) {
                                break query;
                            }
                            if (value != null) {
                                value = entry;
                                break query;
                            }
                        } catch (IllegalArgumentException e1) {
                            throw passThrough(e1);
                        }
                        // Missing entry: the result of a static no-argument call, cast to List,
                        // becomes the returned collection.
                        Object[] emptyArgs = com.jetbrains.codeWithMe.model.k.d();
                        Method emptyMethod = com.jetbrains.codeWithMe.model.k.d(1021712080914469669L, seed);
                        try {
                            collection = (List) emptyMethod.invoke(null, emptyArgs);
                            break collected;
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                    }
                    Object[] itemsArgs = com.jetbrains.codeWithMe.model.k.a(itemsSeed);
                    Method itemsMethod = com.jetbrains.codeWithMe.model.k.d(1038009541045827927L, seed);
                    Object source = value;
                    try {
                        value = itemsMethod.invoke(source, itemsArgs);
                    } catch (InvocationTargetException e1) {
                        e = e1;
                        throw e.getTargetException();
                    }
                }
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    collection = (Collection) value;
                    break collected;
                } catch (InvocationTargetException e1) {
                    e = e1;
                }
                throw e.getTargetException();
            }
            try {
                // Seed of 0 or above with a null collection: a static method is called with 2, the
                // index Q(int) maps to IllegalStateException, before the return.
                if (seed >= 0L && collection == null) {
                    Object[] reportArgs = com.jetbrains.codeWithMe.model.k.a(2);
                    Method reportMethod = com.jetbrains.codeWithMe.model.k.d(1031204723302575829L, seed);
                    try {
                        reportMethod.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return collection;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Connects handle for session, then returns the K produced by a reflective call on this with
     * session and delegateSeed. The steps before that change state but do not choose the returned
     * value, except that a non-positive seed on the qZ path returns this cast to K. With a
     * positive seed and a null Qs.Q() value, a qZ handle only runs the enabled, known and allowed
     * checks, ending in a reset, while any other handle is connected through its entry.
     */
    @Override
    public com.intellij.ide.Q.K q(com.intellij.ide.Q.S session, long seed, com.intellij.ide.Q.g handle) {
        try {
            // Derives the per-call seeds up front. keySeed and bindSeed are also split into high
            // 32 bits, bits 16 to 31 and low 16 bits, which the callees receive as int, int and
            // short.
            long rootSeed = seed ^ 0x7b5f2f7b5bbbL;
            long enabledSeed = seed ^ 0x28b115114f1fL;
            long codeSeed = seed ^ 0x1867e604fdeL;
            long allowedSeed = seed ^ 0xefc360bf91eL;
            long resetSeed = seed ^ 0x110f8d435880L;
            long connectSeed = seed ^ 0x187e2c7796d5L;
            long keySeed = seed ^ 0x3fbab9a9ea54L;
            int keySeedHigh = (int) (keySeed >>> 32);
            int keySeedMid = (int) (keySeed << 32 >>> 48);
            int keySeedLow = (int) (keySeed << 48 >>> 48);
            long attachSeed = seed ^ 0x20a884845ba5L;
            long successSeed = seed ^ 0x4cc3c475f248L;
            long recordSeed = seed ^ 0xe6cea6be930L;
            long bindSeed = seed ^ 0x44bc958205aaL;
            int bindSeedHigh = (int) (bindSeed >>> 32);
            int bindSeedMid = (int) (bindSeed << 32 >>> 48);
            int bindSeedLow = (int) (bindSeed << 48 >>> 48);
            long refreshSeed = seed ^ 0x1a6b03db8cf4L;
            long delegateSeed = seed ^ 0x5f31a68af4d2L;
            String guard = Qs.Q();
            Object[] rootArgs = com.jetbrains.codeWithMe.model.k.a(rootSeed);
            Method rootMethod = com.jetbrains.codeWithMe.model.k.d(5303481150489198160L, seed);
            com.intellij.ide.Q.S root;
            try {
                root = (com.intellij.ide.Q.S) rootMethod.invoke(this, rootArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // isRoot decides where the entry comes from and, after a successful connection,
            // whether a history record is written.
            boolean isRoot = session.equals(root);
            String guardCopy = guard;
            QM lookedUp;
            resolved: {
                try {
                    // Root session: the entry is a QM read from the value this method reads from
                    // this under id 5303753883988238444L. That same value is the receiver of most
                    // calls later in the method.
                    if (isRoot) {
                        Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L, seed).get(this);
                        lookedUp = (QM) com.jetbrains.codeWithMe.model.k.c(5313346772712759506L, seed).get(owner);
                        break resolved;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                // Non-root session: the entry comes from a one-argument lookup with session on
                // another value read from this, and may be null.
                Object entries = com.jetbrains.codeWithMe.model.k.c(5303565593849312153L, seed).get(this);
                Object[] lookupArgs = com.jetbrains.codeWithMe.model.k.a(session);
                Method lookupMethod = com.jetbrains.codeWithMe.model.k.d(5319618526583421203L, seed);
                Object found;
                try {
                    found = lookupMethod.invoke(entries, lookupArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                lookedUp = (QM) found;
            }
            QM entry = lookedUp;
            Object receiver;
            InvocationTargetException e;
            delegate: {
                fallback: {
                    finish: {
                        boolean isProxy;
                        attach: {
                            IllegalArgumentException e1;
                            IllegalArgumentException e2;
                            failedDate: {
                                IllegalArgumentException e3;
                                failedKnown: {
                                    IllegalArgumentException e4;
                                    failedSelfAgain: {
                                        IllegalArgumentException e5;
                                        failedSameBranch: {
                                            IllegalArgumentException e6;
                                            failedSameCheck: {
                                                IllegalArgumentException e7;
                                                failedEnabled: {
                                                    IllegalArgumentException e8;
                                                    failedSelf: {
                                                        IllegalArgumentException e9;
                                                        failedKind: {
                                                            try {
                                                                // Seed of 0 or above with no entry: skips connecting
                                                                // and goes straight to the final call on this.
                                                                if (seed >= 0L && entry == null) {
                                                                    break finish;
                                                                }
                                                                // isProxy first records whether handle is a qZ. On
                                                                // the non-qZ path it is later overwritten with
                                                                // whether the entry is a QX, and the connect step
                                                                // uses whichever value it holds at that point.
                                                                isProxy = handle instanceof qZ;
                                                                // A seed of 0 or below, or a non-null Qs.Q() value,
                                                                // skips every check and connects using the handle's
                                                                // qZ test.
                                                                if (seed <= 0L || guardCopy != null || seed < 0L) {
                                                                    break attach;
                                                                }
                                                            } catch (IllegalArgumentException e10) {
                                                                try {
                                                                    throw passThrough(e10);
                                                                } catch (IllegalArgumentException e11) {
                                                                    e9 = e11;
                                                                    break failedKind;
                                                                }
                                                            }
                                                            IllegalArgumentException e10;
                                                            checks: {
                                                                try {
                                                                    try {
                                                                        // Not a qZ: jumps past the checks to retest isProxy
                                                                        // against the entry.
                                                                        if (!isProxy) {
                                                                            break checks;
                                                                        }
                                                                    } catch (IllegalArgumentException e11) {
                                                                        e9 = e11;
                                                                        break failedKind;
                                                                    }
                                                                    receiver = this;
                                                                    if (guardCopy != null) {
                                                                        break fallback;
                                                                    }
                                                                } catch (IllegalArgumentException e11) {
                                                                    e8 = e11;
                                                                    break failedSelf;
                                                                }
                                                                boolean allowed;
                                                                allowedCheck: {
                                                                    try {
                                                                        try {
                                                                            // qZ path: a Boolean call on the owner value with
                                                                            // enabledSeed. A false result ends the attempt
                                                                            // without connecting.
                                                                            Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L,
                                                                                    seed).get(receiver);
                                                                            Object[] enabledArgs = com.jetbrains.codeWithMe.model.k.a(enabledSeed);
                                                                            Method enabledMethod = com.jetbrains.codeWithMe.model.k.d(5330967940286092081L,
                                                                                    seed);
                                                                            boolean enabled;
                                                                            try {
                                                                                enabled = (Boolean) enabledMethod.invoke(owner, enabledArgs);
                                                                            } catch (InvocationTargetException e11) {
                                                                                throw e11.getTargetException();
                                                                            }
                                                                            if (!enabled) {
                                                                                break finish;
                                                                            }
                                                                        } catch (IllegalArgumentException e11) {
                                                                            e7 = e11;
                                                                            break failedEnabled;
                                                                        }
                                                                        // The root session counts as allowed for now and
                                                                        // skips the known check; a non-root session must
                                                                        // pass it.
                                                                        allowed = isRoot;
                                                                        if (seed <= 0L || guardCopy != null) {
                                                                            break allowedCheck;
                                                                        }
                                                                    } catch (IllegalArgumentException e11) {
                                                                        e6 = e11;
                                                                        break failedSameCheck;
                                                                    }
                                                                    knownCheck: {
                                                                        try {
                                                                            try {
                                                                                if (allowed) {
                                                                                    break knownCheck;
                                                                                }
                                                                            } catch (IllegalArgumentException e11) {
                                                                                e5 = e11;
                                                                                break failedSameBranch;
                                                                            }
                                                                            receiver = this;
                                                                            if (guardCopy != null) {
                                                                                break fallback;
                                                                            }
                                                                        } catch (IllegalArgumentException e11) {
                                                                            e4 = e11;
                                                                            break failedSelfAgain;
                                                                        }
                                                                        try {
                                                                            try {
                                                                                // Non-root session: takes a code from session with
                                                                                // codeSeed and passes it to a Boolean call on the
                                                                                // owner value. A false result ends the attempt.
                                                                                Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L,
                                                                                        seed).get(receiver);
                                                                                Object[] codeArgs = com.jetbrains.codeWithMe.model.k.a(codeSeed);
                                                                                Method codeMethod = com.jetbrains.codeWithMe.model.k.d(5332252721545670874L,
                                                                                        seed);
                                                                                Object code;
                                                                                try {
                                                                                    code = codeMethod.invoke(session, codeArgs);
                                                                                } catch (InvocationTargetException e11) {
                                                                                    throw e11.getTargetException();
                                                                                }
                                                                                Object[] knownArgs = com.jetbrains.codeWithMe.model.k.a(code);
                                                                                Method knownMethod = com.jetbrains.codeWithMe.model.k.d(5310426862528811534L,
                                                                                        seed);
                                                                                boolean known;
                                                                                try {
                                                                                    known = (Boolean) knownMethod.invoke(owner, knownArgs);
                                                                                } catch (InvocationTargetException e11) {
                                                                                    throw e11.getTargetException();
                                                                                }
                                                                                if (!known) {
                                                                                    break finish;
                                                                                }
                                                                            } catch (IllegalArgumentException e11) {
                                                                                e3 = e11;
                                                                                break failedKnown;
                                                                            }
                                                                        } catch (IllegalArgumentException e11) {
                                                                            e1 = e11;
                                                                            break failedDate;
                                                                        }
                                                                    }
                                                                    try {
                                                                        try {
                                                                            receiver = this;
                                                                            // With a seed of 0 or below, this returns this
                                                                            // itself cast to K and skips the final call.
                                                                            if (seed <= 0L) {
                                                                                break delegate;
                                                                            }
                                                                            if (guardCopy != null) {
                                                                                break fallback;
                                                                            }
                                                                        } catch (IllegalArgumentException e11) {
                                                                            e1 = e11;
                                                                            break failedDate;
                                                                        }
                                                                        // Root sessions and non-root sessions that passed
                                                                        // the known check are then tested by a Boolean call.
                                                                        // It takes the entry, allowedSeed and a Date built
                                                                        // from the application's build time in epoch
                                                                        // milliseconds, and its result replaces the earlier
                                                                        // allowed value.
                                                                        Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L,
                                                                                seed).get(receiver);
                                                                        Object[] allowedArgs = com.jetbrains.codeWithMe.model.k.a(entry,
                                                                                allowedSeed,
                                                                                new Date(ApplicationInfoImpl.getShadowInstance()
                                                                                .getBuildTime().toInstant()
                                                                                .toEpochMilli()));
                                                                        Method allowedMethod = com.jetbrains.codeWithMe.model.k.d(5310892563818758501L,
                                                                                seed);
                                                                        try {
                                                                            allowed = (Boolean) allowedMethod.invoke(owner, allowedArgs);
                                                                        } catch (InvocationTargetException e11) {
                                                                            throw e11.getTargetException();
                                                                        }
                                                                    } catch (IllegalArgumentException e11) {
                                                                        e2 = e11;
                                                                        throw passThrough(e2);
                                                                    }
                                                                }
                                                                // Not allowed: the attempt ends. Allowed: the owner
                                                                // value is called with resetSeed. With a null Qs.Q()
                                                                // value the attempt then ends without connecting;
                                                                // otherwise the entry's QX test picks the connect
                                                                // path.
                                                                try {
                                                                    if (!allowed) {
                                                                        break finish;
                                                                    }
                                                                    Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L,
                                                                            seed).get(this);
                                                                    Object[] resetArgs = com.jetbrains.codeWithMe.model.k.a(resetSeed);
                                                                    Method resetMethod = com.jetbrains.codeWithMe.model.k.d(5303662548654682329L,
                                                                            seed);
                                                                    try {
                                                                        resetMethod.invoke(owner, resetArgs);
                                                                    } catch (InvocationTargetException e11) {
                                                                        throw e11.getTargetException();
                                                                    }
                                                                    if (guardCopy == null) {
                                                                        break finish;
                                                                    }
                                                                } catch (IllegalArgumentException e11) {
                                                                    try {
                                                                        throw passThrough(e11);
                                                                    } catch (IllegalArgumentException e12) {
                                                                        e10 = e12;
                                                                        throw passThrough(e10);
                                                                    }
                                                                }
                                                            }
                                                            // Non-qZ handle: the connect step takes the direct
                                                            // path when the entry is a QX and the keyed path
                                                            // otherwise.
                                                            try {
                                                                isProxy = entry instanceof QX;
                                                                break attach;
                                                            } catch (IllegalArgumentException e11) {
                                                                e10 = e11;
                                                            }
                                                            throw passThrough(e10);
                                                        }
                                                        try {
                                                            throw passThrough(e9);
                                                        } catch (IllegalArgumentException e10) {
                                                            e8 = e10;
                                                        }
                                                    }
                                                    try {
                                                        throw passThrough(e8);
                                                    } catch (IllegalArgumentException e9) {
                                                        e7 = e9;
                                                    }
                                                }
                                                try {
                                                    throw passThrough(e7);
                                                } catch (IllegalArgumentException e8) {
                                                    e6 = e8;
                                                }
                                            }
                                            try {
                                                throw passThrough(e6);
                                            } catch (IllegalArgumentException e7) {
                                                e5 = e7;
                                            }
                                        }
                                        try {
                                            throw passThrough(e5);
                                        } catch (IllegalArgumentException e6) {
                                            e4 = e6;
                                        }
                                    }
                                    try {
                                        throw passThrough(e4);
                                    } catch (IllegalArgumentException e5) {
                                        e3 = e5;
                                    }
                                }
                                try {
                                    throw passThrough(e3);
                                } catch (IllegalArgumentException e4) {
                                    e1 = e4;
                                }
                            }
                            try {
                                throw passThrough(e1);
                            } catch (IllegalArgumentException e3) {
                                e2 = e3;
                            }
                            throw passThrough(e2);
                        }
                        qC connection;
                        connect: {
                            try {
                                // Direct path: the owner value is called with the entry cast to
                                // QX, handle, a null third argument and connectSeed, and returns a
                                // qC.
                                if (isProxy) {
                                    Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L, seed).get(this);
                                    Object[] connectArgs = com.jetbrains.codeWithMe.model.k.a((QX) entry, handle, null, connectSeed);
                                    Method connectMethod = com.jetbrains.codeWithMe.model.k.d(5303247927062513389L, seed);
                                    try {
                                        connection = (qC) connectMethod.invoke(owner, connectArgs);
                                        break connect;
                                    } catch (InvocationTargetException e1) {
                                        throw e1.getTargetException();
                                    }
                                }
                            } catch (IllegalArgumentException e1) {
                                throw passThrough(e1);
                            }
                            // Keyed path: a key taken from the entry with the split keySeed is
                            // passed, with attachSeed and handle, to the owner value, which
                            // returns a qC.
                            Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L, seed).get(this);
                            Object[] keyArgs = com.jetbrains.codeWithMe.model.k.a(keySeedHigh, keySeedMid, (short) keySeedLow);
                            Method keyMethod = com.jetbrains.codeWithMe.model.k.d(5306825511765876258L, seed);
                            Object key;
                            try {
                                key = keyMethod.invoke(entry, keyArgs);
                            } catch (InvocationTargetException e1) {
                                throw e1.getTargetException();
                            }
                            Object[] attachArgs = com.jetbrains.codeWithMe.model.k.a(key, attachSeed, handle);
                            Method attachMethod = com.jetbrains.codeWithMe.model.k.d(5311840462356799539L, seed);
                            try {
                                connection = (qC) attachMethod.invoke(owner, attachArgs);
                            } catch (InvocationTargetException e1) {
                                throw e1.getTargetException();
                            }
                        }
                        // A Boolean call on the qC with successSeed decides whether the follow-up
                        // steps run. On false, control goes straight to the final call on this.
                        qC result = connection;
                        Object[] successArgs = com.jetbrains.codeWithMe.model.k.a(successSeed);
                        Method successMethod = com.jetbrains.codeWithMe.model.k.d(5310760074828580430L, seed);
                        boolean succeeded;
                        try {
                            succeeded = (Boolean) successMethod.invoke(result, successArgs);
                        } catch (InvocationTargetException e1) {
                            throw e1.getTargetException();
                        }
                        if (succeeded) {
                            Object[] statusArgs = com.jetbrains.codeWithMe.model.k.d();
                            Method statusMethod = com.jetbrains.codeWithMe.model.k.d(5271558242724323437L, seed);
                            com.intellij.jbaccount.M.Q status;
                            try {
                                // status is read from handle with no arguments and may be null.
                                status = (com.intellij.jbaccount.M.Q) statusMethod.invoke(handle, statusArgs);
                            } catch (InvocationTargetException e1) {
                                throw e1.getTargetException();
                            }
                            refresh: {
                                reset: {
                                    update: {
                                        IllegalArgumentException e1;
                                        IllegalArgumentException e2;
                                        failedRecordRelay: {
                                            IllegalArgumentException e3;
                                            failedRecord: {
                                                try {
                                                    // After success: a seed of 0 or below skips all
                                                    // follow-up steps. A non-null Qs.Q() value goes
                                                    // straight to the reset call. A non-root session
                                                    // goes to bind, refresh and reset.
                                                    if (seed <= 0L) {
                                                        break finish;
                                                    }
                                                    if (guardCopy != null) {
                                                        break refresh;
                                                    }
                                                    if (!isRoot) {
                                                        break update;
                                                    }
                                                } catch (IllegalArgumentException e4) {
                                                    try {
                                                        throw passThrough(e4);
                                                    } catch (IllegalArgumentException e5) {
                                                        e3 = e5;
                                                        break failedRecord;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        if (seed <= 0L) {
                                                            break reset;
                                                        }
                                                        // Root session: a record is written only when the qC
                                                        // is the very object read from a static value (null
                                                        // receiver) and status is non-null. In every other
                                                        // case control goes straight to bind.
                                                        if (result != (qC) com.jetbrains.codeWithMe.model.k.c(5308666239033885832L,
                                                                seed).get(null)) {
                                                            break update;
                                                        }
                                                    } catch (IllegalArgumentException e4) {
                                                        e3 = e4;
                                                        break failedRecord;
                                                    }
                                                    if (seed <= 0L) {
                                                        break reset;
                                                    }
                                                    if (status == null) {
                                                        break update;
                                                    }
                                                } catch (IllegalArgumentException e4) {
                                                    e1 = e4;
                                                    break failedRecordRelay;
                                                }
                                                // Record: a history value read from the owner value
                                                // receives recordSeed, the session's code, status
                                                // and the current Date.
                                                try {
                                                    Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L,
                                                            seed).get(this);
                                                    Object history = com.jetbrains.codeWithMe.model.k.c(5309246203090827070L,
                                                            seed).get(owner);
                                                    Object[] codeArgs = com.jetbrains.codeWithMe.model.k.a(codeSeed);
                                                    Method codeMethod = com.jetbrains.codeWithMe.model.k.d(5332252721545670874L,
                                                            seed);
                                                    Object code;
                                                    try {
                                                        code = codeMethod.invoke(session, codeArgs);
                                                    } catch (InvocationTargetException e4) {
                                                        throw e4.getTargetException();
                                                    }
                                                    Object[] recordArgs = com.jetbrains.codeWithMe.model.k.a(recordSeed, code, status,
                                                            new Date());
                                                    Method recordMethod = com.jetbrains.codeWithMe.model.k.d(5314152710804803587L,
                                                            seed);
                                                    try {
                                                        recordMethod.invoke(history, recordArgs);
                                                        break update;
                                                    } catch (InvocationTargetException e4) {
                                                        throw e4.getTargetException();
                                                    }
                                                } catch (IllegalArgumentException e4) {
                                                    e2 = e4;
                                                    throw passThrough(e2);
                                                }
                                            }
                                            try {
                                                throw passThrough(e3);
                                            } catch (IllegalArgumentException e4) {
                                                e1 = e4;
                                            }
                                        }
                                        try {
                                            throw passThrough(e1);
                                        } catch (IllegalArgumentException e3) {
                                            e2 = e3;
                                        }
                                        throw passThrough(e2);
                                    }
                                    // Bind: the entry receives the split bindSeed, with handle
                                    // placed between the int parts and the short, plus true.
                                    Object[] bindArgs = com.jetbrains.codeWithMe.model.k.a(bindSeedHigh, bindSeedMid, handle, (short) bindSeedLow, true);
                                    Method bindMethod = com.jetbrains.codeWithMe.model.k.d(5311915863054504697L, seed);
                                    try {
                                        bindMethod.invoke(entry, bindArgs);
                                    } catch (InvocationTargetException e1) {
                                        throw e1.getTargetException();
                                    }
                                }
                                // Refresh: the owner value is called with true, refreshSeed and
                                // null.
                                Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L, seed).get(this);
                                Object[] refreshArgs = com.jetbrains.codeWithMe.model.k.a(true, refreshSeed, null);
                                Method refreshMethod = com.jetbrains.codeWithMe.model.k.d(5309689746221257194L, seed);
                                try {
                                    refreshMethod.invoke(owner, refreshArgs);
                                } catch (InvocationTargetException e1) {
                                    throw e1.getTargetException();
                                }
                            }
                            // The same reset call as on the qZ path, made after every successful
                            // connection that gets past the seed check.
                            Object owner = com.jetbrains.codeWithMe.model.k.c(5303753883988238444L, seed).get(this);
                            Object[] resetArgs = com.jetbrains.codeWithMe.model.k.a(resetSeed);
                            Method resetMethod = com.jetbrains.codeWithMe.model.k.d(5303662548654682329L, seed);
                            try {
                                resetMethod.invoke(owner, resetArgs);
                            } catch (InvocationTargetException e1) {
                                throw e1.getTargetException();
                            }
                        }
                    }
                    // Every ended attempt arrives here and makes this the receiver of the final
                    // call. The fallback exits have already set receiver to this before jumping
                    // past this line.
                    receiver = this;
                }
                // The returned K is whatever this call on this returns for session and
                // delegateSeed.
                Object[] delegateArgs = com.jetbrains.codeWithMe.model.k.a(session, delegateSeed);
                Method delegateMethod = com.jetbrains.codeWithMe.model.k.d(5304989420308172102L, seed);
                Object target = receiver;
                try {
                    receiver = delegateMethod.invoke(target, delegateArgs);
                } catch (InvocationTargetException e1) {
                    e = e1;
                    throw e.getTargetException();
                }
            }
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                return (com.intellij.ide.Q.K) receiver;
            } catch (InvocationTargetException e1) {
                e = e1;
            }
            throw e.getTargetException();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a String for session. The root S yields a String read from this, and other sessions
     * a String taken from their entry's state with the split nameSeed. A null from either source
     * falls back to a String call on session itself with fallbackSeed.
     */
    @Override
    public String Q(com.intellij.ide.Q.S session) {
        try {
            // The seed is fixed, so every call uses the same ids and derived seeds whatever the
            // caller passes.
            long seed = 138787736864585L;
            long rootSeed = seed ^ 0x12884d5489L;
            long stateSeed = seed ^ 0xf5cffee0e08L;
            long nameSeed = seed ^ 0x2b95565e67acL;
            int nameSeedHigh = (int) (nameSeed >>> 32);
            int nameSeedMid = (int) (nameSeed << 32 >>> 48);
            int nameSeedLow = (int) (nameSeed << 48 >>> 48);
            long fallbackSeed = seed ^ 0xa0f81bb80ffL;
            String guard = Qs.Q();
            String name = null;
            String guardCopy = guard;
            resolved: {
                Object found;
                cast: {
                    lookup: {
                        try {
                            found = session;
                            // A non-null Qs.Q() value skips the root check and casts session to
                            // QX.
                            if (guardCopy != null) {
                                break cast;
                            }
                            Object[] rootArgs = com.jetbrains.codeWithMe.model.k.a(rootSeed);
                            Method rootMethod = com.jetbrains.codeWithMe.model.k.d(5092369740791640418L, seed);
                            com.intellij.ide.Q.S root;
                            try {
                                root = (com.intellij.ide.Q.S) rootMethod.invoke(this, rootArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (!found.equals(root)) {
                                break lookup;
                            }
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                        // Root session: the String read from this is taken as it is, possibly
                        // null, and the null fallback below still applies.
                        name = (String) com.jetbrains.codeWithMe.model.k.c(5092954494956244612L, seed).get(this);
                        break resolved;
                    }
                    Object entries = com.jetbrains.codeWithMe.model.k.c(5091450784464845995L, seed).get(this);
                    Object[] lookupArgs = com.jetbrains.codeWithMe.model.k.a(session);
                    Method lookupMethod = com.jetbrains.codeWithMe.model.k.d(5107486117463160353L, seed);
                    try {
                        found = (Object) lookupMethod.invoke(entries, lookupArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                QX entry = (QX) found;
                QX entryCopy;
                try {
                    entryCopy = entry;
                    // Missing entry: name stays null, so the session fallback is used.
                    if (guardCopy == null) {
                        if (entryCopy == null) {
                            break resolved;
                        }
                        entryCopy = entry;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                Object[] stateArgs = com.jetbrains.codeWithMe.model.k.a(stateSeed);
                Method stateMethod = com.jetbrains.codeWithMe.model.k.d(5091978059234831071L, seed);
                QX source = entryCopy;
                Object state;
                try {
                    state = stateMethod.invoke(source, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] nameArgs = com.jetbrains.codeWithMe.model.k.a(nameSeedHigh, nameSeedMid, (short) nameSeedLow);
                Method nameMethod = com.jetbrains.codeWithMe.model.k.d(5092757638054389755L, seed);
                try {
                    name = (String) nameMethod.invoke(state, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String result;
            try {
                result = name;
                // With a non-null Qs.Q() value, the name is returned even if it is null.
                if (guardCopy != null) {
                    return result;
                }
                if (result != null) {
                    return name;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            // Fallback: a String call on session with fallbackSeed gives the result.
            Object[] fallbackArgs = com.jetbrains.codeWithMe.model.k.a(fallbackSeed);
            Method fallbackMethod = com.jetbrains.codeWithMe.model.k.d(5058981696863130585L, seed);
            try {
                result = (String) fallbackMethod.invoke(session, fallbackArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Makes two passes over the g handles that a call on this returns for session. The first pass
     * calls each handle with closeSeed and ignores any failure. The second calls each with the
     * split disposeSeed and reads its status. The first handle whose non-null status reports false
     * is detached through a call on this. A finishing call on a value read from this follows the
     * normal end and any exception.
     */
    @Override
    public void q(int seedHigh, int seedMid, short seedLow, com.intellij.ide.Q.S session) {
        try {
            // Rejoins the three parts into one seed, reversing the splits used elsewhere: 0x1234,
            // 0x5678 and 0x9ABC give 0x1234_5678_9ABC. The shifts keep only the low 16 bits of
            // seedMid and seedLow, so a negative short does not spill into higher bits.
            long seed = (long) seedHigh << 32 | (long) seedMid << 48 >>> 32 | (long) seedLow << 48 >>> 48;
            long itemsSeed = seed ^ 0x5b1856ac5d5cL;
            long closeSeed = seed ^ 0x2fc0f220c45bL;
            long disposeSeed = seed ^ 0x23fee7e82b21L;
            int disposeSeedHigh = (int) (disposeSeed >>> 32);
            int disposeSeedMid = (int) (disposeSeed << 32 >>> 48);
            int disposeSeedLow = (int) (disposeSeed << 48 >>> 48);
            long activeSeed = seed ^ 0xbd0623f8c6eL;
            long detachSeed = seed ^ 0x4d4b9f001a8bL;
            long finishSeed = seed ^ 0x5c441243420bL;
            String guard = Qs.Q();
            iterate: {
                try {
                    // The handles come from a reflective call on this with session and itemsSeed,
                    // and that one collection is iterated twice.
                    Object[] itemsArgs = com.jetbrains.codeWithMe.model.k.a(session, itemsSeed);
                    Method itemsMethod = com.jetbrains.codeWithMe.model.k.d(5985773099654104719L, seed);
                    Collection collection;
                    try {
                        collection = (Collection) itemsMethod.invoke(this, itemsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Collection items = collection;
                    Object[] iteratorArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method iteratorMethod = com.jetbrains.codeWithMe.model.k.d(6026795506677721086L, seed);
                    Object iterator;
                    try {
                        iterator = (Iterator) iteratorMethod.invoke(items, iteratorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    while (true) {
                        Object current = iterator;
                        Object[] hasNextArgs = com.jetbrains.codeWithMe.model.k.d();
                        Method hasNextMethod = com.jetbrains.codeWithMe.model.k.d(6026419240958682383L, seed);
                        boolean hasNext;
                        try {
                            hasNext = (Boolean) hasNextMethod.invoke(current, hasNextArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object element = null;
                        int phase;
                        // phase 0 means an element is in hand for the first pass; phase 1 means
                        // the first pass is done.
                        if (hasNext) {
                            Object source = iterator;
                            Object[] nextArgs = com.jetbrains.codeWithMe.model.k.d();
                            Method nextMethod = com.jetbrains.codeWithMe.model.k.d(6026610389230102364L, seed);
                            try {
                                element = nextMethod.invoke(source, nextArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            phase = 0;
                        } else {
                            phase = 1;
                        }
                        while (true) {
                            Object probe = null;
                            int step;
                            advance: {
                                if (phase == 0) {
                                    com.intellij.ide.Q.g handle = (com.intellij.ide.Q.g) element;
                                    skip: {
                                        // First pass: the closeSeed call on each handle. Any
                                        // Throwable from it, including a reflective failure, is
                                        // dropped, and the loop moves on to the next handle.
                                        try {
                                            Object[] closeArgs = com.jetbrains.codeWithMe.model.k.a(closeSeed);
                                            Method closeMethod = com.jetbrains.codeWithMe.model.k.d(5985955083136945025L, seed);
                                            try {
                                                closeMethod.invoke(handle, closeArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        } catch (Throwable e) {
                                            break skip;
                                        }
                                        probe = guard;
                                        if (seedMid <= 0) {
                                            step = 1;
                                            break advance;
                                        }
                                        if (probe != null) {
                                            step = 0;
                                            break advance;
                                        }
                                    }
                                    if (guard != null) {
                                        phase = 1;
                                        continue;
                                    }
                                    // With a null Qs.Q() value and a positive seedMid, control
                                    // leaves the inner loop and returns for the next handle from
                                    // the first iterator.
                                    break;
                                }
                                // Second pass: a fresh iterator from the same collection, obtained
                                // with the same method id as the first one.
                                Object[] resetArgs = com.jetbrains.codeWithMe.model.k.d();
                                Method resetMethod = com.jetbrains.codeWithMe.model.k.d(6026795506677721086L, seed);
                                try {
                                    element = (Iterator) resetMethod.invoke(items, resetArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (seedHigh < 0) {
                                    phase = 0;
                                    continue;
                                }
                                iterator = element;
                                step = 0;
                            }
                            // step 0 stores the Boolean from the iterator's check call in probe,
                            // and step 1 acts on it, so the two steps alternate once per handle.
                            while (true) {
                                InvocationTargetException e;
                                if (step != 0) {
                                    boolean hasMore;
                                    try {
                                        if (false) {
                                            throw (InvocationTargetException) null;
                                        }
                                        hasMore = (Boolean) probe;
                                    } catch (InvocationTargetException e1) {
                                        e = e1;
                                        throw e.getTargetException();
                                    }
                                    if (hasMore) {
                                        Object source = iterator;
                                        Object[] nextArgs = com.jetbrains.codeWithMe.model.k.d();
                                        Method nextMethod = com.jetbrains.codeWithMe.model.k.d(6026610389230102364L, seed);
                                        Object nextElement;
                                        try {
                                            nextElement = nextMethod.invoke(source, nextArgs);
                                        } catch (InvocationTargetException e1) {
                                            throw e1.getTargetException();
                                        }
                                        com.intellij.ide.Q.g handle = (com.intellij.ide.Q.g) nextElement;
                                        // Each handle in the second pass gets the call with the
                                        // split disposeSeed, and then its status is read with no
                                        // arguments.
                                        Object[] disposeArgs = com.jetbrains.codeWithMe.model.k.a(disposeSeedHigh, disposeSeedMid, (short) disposeSeedLow);
                                        Method disposeMethod = com.jetbrains.codeWithMe.model.k.d(5997761028292780288L, seed);
                                        try {
                                            disposeMethod.invoke(handle, disposeArgs);
                                        } catch (InvocationTargetException e1) {
                                            throw e1.getTargetException();
                                        }
                                        Object[] statusArgs = com.jetbrains.codeWithMe.model.k.d();
                                        Method statusMethod = com.jetbrains.codeWithMe.model.k.d(6026690418154781414L, seed);
                                        com.intellij.jbaccount.M.Q status;
                                        try {
                                            status = (com.intellij.jbaccount.M.Q) statusMethod.invoke(handle, statusArgs);
                                        } catch (InvocationTargetException e1) {
                                            throw e1.getTargetException();
                                        }
                                        Throwable e1;
                                        fail: {
                                            nextItem: {
                                                Throwable e2;
                                                relay: {
                                                    InvocationTargetException e3;
                                                    unwrap: {
                                                        Object active;
                                                        check: {
                                                            query: {
                                                                present: {
                                                                    Throwable e4;
                                                                    try {
                                                                        // A non-null Qs.Q() value returns here, before the
                                                                        // finishing call runs.
                                                                        if (guard != null) {
                                                                            return;
                                                                        }
                                                                        try {
                                                                            active = status;
                                                                            // With seedLow 0 or above and a null Qs.Q() value, a
                                                                            // null status moves on to the next handle, while a
                                                                            // non-null status is checked with activeSeed.
                                                                            if (seedLow >= 0) {
                                                                                if (guard == null) {
                                                                                    if (active != null) {
                                                                                        break present;
                                                                                    }
                                                                                    break nextItem;
                                                                                }
                                                                                break query;
                                                                            }
                                                                            break check;
                                                                        } catch (Throwable e5) {
                                                                            e4 = e5;
                                                                        }
                                                                    } catch (Throwable e5) {
                                                                        try {
                                                                            throw passThrough(e5);
                                                                        } catch (Throwable e6) {
                                                                            e4 = e6;
                                                                        }
                                                                    }
                                                                    throw passThrough(e4);
                                                                }
                                                                active = status;
                                                            }
                                                            try {
                                                                Object[] activeArgs = com.jetbrains.codeWithMe.model.k.a(activeSeed);
                                                                Method activeMethod = com.jetbrains.codeWithMe.model.k.d(6020401205965060048L,
                                                                        seed);
                                                                Object statusValue = active;
                                                                try {
                                                                    active = activeMethod.invoke(statusValue, activeArgs);
                                                                } catch (InvocationTargetException e4) {
                                                                    e3 = e4;
                                                                    break unwrap;
                                                                }
                                                            } catch (Throwable e4) {
                                                                e2 = e4;
                                                                break relay;
                                                            }
                                                        }
                                                        try {
                                                            boolean isActive;
                                                            try {
                                                                if (false) {
                                                                    throw (InvocationTargetException) null;
                                                                }
                                                                isActive = (Boolean) active;
                                                            } catch (InvocationTargetException e4) {
                                                                e3 = e4;
                                                                break unwrap;
                                                            }
                                                            // Status reports false: the handle is detached
                                                            // through a call on this with session, detachSeed
                                                            // and the handle. With a positive seedMid the second
                                                            // pass then ends and the finishing call runs; with
                                                            // seedMid 0 or below the method returns without it.
                                                            if (!isActive) {
                                                                try {
                                                                    Object[] detachArgs = com.jetbrains.codeWithMe.model.k.a(session,
                                                                            detachSeed, handle);
                                                                    Method detachMethod = com.jetbrains.codeWithMe.model.k.d(5985855225191590329L,
                                                                            seed);
                                                                    try {
                                                                        detachMethod.invoke(this, detachArgs);
                                                                    } catch (InvocationTargetException e4) {
                                                                        throw e4.getTargetException();
                                                                    }
                                                                    if (seedMid > 0) {
                                                                        if (guard != null) {
                                                                            break nextItem;
                                                                        }
                                                                        break;
                                                                    }
                                                                    return;
                                                                } catch (Throwable e4) {
                                                                    e1 = e4;
                                                                    break fail;
                                                                }
                                                            }
                                                            // Status reports true: go on to the next handle.
                                                            break nextItem;
                                                        } catch (Throwable e4) {
                                                            e2 = e4;
                                                            break relay;
                                                        }
                                                    }
                                                    try {
                                                        throw e3.getTargetException();
                                                    } catch (Throwable e4) {
                                                        e2 = e4;
                                                    }
                                                }
                                                try {
                                                    throw passThrough(e2);
                                                } catch (Throwable e3) {
                                                    e1 = e3;
                                                    break fail;
                                                }
                                            }
                                            try {
                                                if (guard != null) {
                                                    break;
                                                }
                                                // Back to step 0, which tests the iterator again.
                                                step = 0;
                                                continue;
                                            } catch (Throwable e2) {
                                                e1 = e2;
                                            }
                                        }
                                        throw passThrough(e1);
                                    }
                                    // No more handles: leave both loops and run the finishing
                                    // call.
                                    break;
                                }
                                Object source = iterator;
                                Object[] probeArgs = com.jetbrains.codeWithMe.model.k.d();
                                Method probeMethod = com.jetbrains.codeWithMe.model.k.d(6026419240958682383L, seed);
                                try {
                                    probe = probeMethod.invoke(source, probeArgs);
                                    step = 1;
                                    continue;
                                } catch (InvocationTargetException e1) {
                                    e = e1;
                                }
                                throw e.getTargetException();
                            }
                            break iterate;
                        }
                    }
                } catch (Throwable e) {
                    // On any exception inside the passes, the finishing call on the value read
                    // from this runs first, and then the original exception is rethrown.
                    Object owner = com.jetbrains.codeWithMe.model.k.c(5985835056591518439L, seed).get(this);
                    Object[] finishArgs = com.jetbrains.codeWithMe.model.k.a(finishSeed);
                    Method finishMethod = com.jetbrains.codeWithMe.model.k.d(5985611247622220370L, seed);
                    try {
                        finishMethod.invoke(owner, finishArgs);
                    } catch (InvocationTargetException e1) {
                        throw e1.getTargetException();
                    }
                    throw e;
                }
            }
            // Normal end of the passes: the same finishing call with finishSeed.
            Object owner = com.jetbrains.codeWithMe.model.k.c(5985835056591518439L, seed).get(this);
            Object[] finishArgs = com.jetbrains.codeWithMe.model.k.a(finishSeed);
            Method finishMethod = com.jetbrains.codeWithMe.model.k.d(5985611247622220370L, seed);
            try {
                finishMethod.invoke(owner, finishArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * With a null Qs.Q() value, completes StartupUtil.isInitialStart with false when opened is
     * true and the deferred is present and not yet completed. It then hands
     * initializeAsync(opened) to the application executor service through a reflective call. A
     * non-null Qs.Q() value returns before either step.
     */
    @Override
    public void q(boolean opened, long seed) {
        try {
            String guard = Qs.Q();
            // The deferred is read once here, but the complete call further down reads the static
            // field again.
            CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
            String guardCopy = guard;
            complete: {
                IllegalArgumentException e;
                IllegalArgumentException e1;
                failed: {
                    try {
                        if (guardCopy != null) {
                            return;
                        }
                        // opened false leaves the deferred alone and goes straight to scheduling.
                        if (!opened) {
                            break complete;
                        }
                    } catch (IllegalArgumentException e2) {
                        try {
                            throw passThrough(e2);
                        } catch (IllegalArgumentException e3) {
                            e = e3;
                            break failed;
                        }
                    }
                    CompletableDeferred deferred;
                    check: {
                        try {
                            try {
                                deferred = isInitialStart;
                                // A negative seed skips the null check on the deferred.
                                if (seed < 0L || guardCopy != null) {
                                    break check;
                                }
                            } catch (IllegalArgumentException e2) {
                                e = e2;
                                break failed;
                            }
                            // A seed of 0 or above with no deferred skips completing it but still
                            // schedules the task.
                            if (deferred == null) {
                                break complete;
                            }
                        } catch (IllegalArgumentException e2) {
                            e1 = e2;
                            throw passThrough(e1);
                        }
                        deferred = isInitialStart;
                    }
                    IllegalArgumentException e2;
                    try {
                        // If the deferred is already completed, complete(false) would change
                        // nothing, so only scheduling remains.
                        boolean completed = deferred.isCompleted();
                        if (guardCopy != null || completed) {
                            break complete;
                        }
                    } catch (IllegalArgumentException e3) {
                        try {
                            throw passThrough(e3);
                        } catch (IllegalArgumentException e4) {
                            e2 = e4;
                            throw passThrough(e2);
                        }
                    }
                    try {
                        // Completes the deferred with false, so anything awaiting it resumes with
                        // that value.
                        isInitialStart.complete(false);
                        break complete;
                    } catch (IllegalArgumentException e3) {
                        e2 = e3;
                    }
                    throw passThrough(e2);
                }
                try {
                    throw passThrough(e);
                } catch (IllegalArgumentException e2) {
                    e1 = e2;
                }
                throw passThrough(e1);
            }
            ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
            // The lambda captures opened, so the background task takes the branch chosen by the
            // caller: true stops early in initializeAsync, and false goes on to the status checks.
            Object[] executeArgs = com.jetbrains.codeWithMe.model.k.a((Runnable) () -> initializeAsync(opened));
            Method executeMethod = com.jetbrains.codeWithMe.model.k.d(3226530870736465529L, seed);
            try {
                executeMethod.invoke(appExecutorService, executeArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs on the executor. A call with activitySeed on the owner value yields an object that is
     * then called with startSeed. With origin true and a null Qs.Q() value, the owner value is
     * called with stopSeed and the task ends. Otherwise a null status, a false isRemoteCapable or
     * a false acceptSeed check makes that stopSeed call and ends. Any other status leads to the
     * filterSeed, applySeed and completion calls, a failSeed call on a false outcome, and a
     * releaseSeed call even when that phase throws.
     */
    private void initializeAsync(boolean origin) {
        try {
            // The seed is fixed, so every run uses the same ids and derived seeds.
            long seed = 63290916159170L;
            long activitySeed = seed ^ 0x31481423018cL;
            long startSeed = seed ^ 0x7ead44cc5d9aL;
            long stopSeed = seed ^ 0x422c28f2a055L;
            long infoSeed = seed ^ 0x168977e7d358L;
            int infoSeedHigh = (int) (infoSeed >>> 32);
            int infoSeedMid = (int) (infoSeed << 32 >>> 48);
            int infoSeedLow = (int) (infoSeed << 48 >>> 48);
            long statusSeed = seed ^ 0x600dfcec0be2L;
            int statusSeedHigh = (int) (statusSeed >>> 32);
            int statusSeedMid = (int) (statusSeed << 32 >>> 48);
            int statusSeedLow = (int) (statusSeed << 48 >>> 48);
            long readySeed = seed ^ 0x7a7c435be05cL;
            long sessionSeed = seed ^ 0x37255d59c330L;
            long codeSeed = seed ^ 0x3d61c0043967L;
            long acceptSeed = seed ^ 0x8f5307aebcL;
            long filterSeed = seed ^ 0x268cbdbffa4dL;
            long applySeed = seed ^ 0x564af0273a87L;
            long failSeed = seed ^ 0x191a93245a8cL;
            long releaseSeed = seed ^ 0x35f4afabf05L;
            String guard = Qs.Q();
            // Every owner value in this method is read from this under the same id,
            // 4549626185529939669L.
            Object owner = com.jetbrains.codeWithMe.model.k.c(4549626185529939669L, seed).get(this);
            Object[] activityArgs = com.jetbrains.codeWithMe.model.k.a(activitySeed);
            Method activityMethod = com.jetbrains.codeWithMe.model.k.d(4550778904806139959L, seed);
            Object activity;
            try {
                activity = activityMethod.invoke(owner, activityArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] startArgs = com.jetbrains.codeWithMe.model.k.a(startSeed);
            Method startMethod = com.jetbrains.codeWithMe.model.k.d(4550872082179145479L, seed);
            String guardCopy;
            try {
                startMethod.invoke(activity, startArgs);
                guardCopy = guard;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            proceed: {
                started: {
                    IllegalArgumentException e;
                    try {
                        // A non-null Qs.Q() value skips both the stop call and the return, and
                        // continues to the status checks.
                        if (guardCopy != null) {
                            break started;
                        }
                        try {
                            // origin true: the stopSeed call on the owner value, then a return,
                            // because the Qs.Q() value is null on this path.
                            if (origin) {
                                Object target = com.jetbrains.codeWithMe.model.k.c(4549626185529939669L, seed).get(this);
                                Object[] stopArgs = com.jetbrains.codeWithMe.model.k.a(stopSeed);
                                Method stopMethod = com.jetbrains.codeWithMe.model.k.d(4541432207220602838L, seed);
                                try {
                                    stopMethod.invoke(target, stopArgs);
                                    break started;
                                } catch (InvocationTargetException e1) {
                                    throw e1.getTargetException();
                                }
                            }
                            break proceed;
                        } catch (IllegalArgumentException e1) {
                            e = e1;
                        }
                    } catch (IllegalArgumentException e1) {
                        try {
                            throw passThrough(e1);
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                        }
                    }
                    throw passThrough(e);
                }
                if (guardCopy == null) {
                    return;
                }
            }
            // isRemoteCapable is used twice: tested directly on the current status, and later
            // handed to the filterSeed call.
            Predicate predicate = (Predicate<com.intellij.jbaccount.M.Q>) I::isRemoteCapable;
            Object infoOwner = com.jetbrains.codeWithMe.model.k.c(4549626185529939669L, seed).get(this);
            Object[] infoArgs = com.jetbrains.codeWithMe.model.k.a(infoSeedHigh, infoSeedMid, (short) infoSeedLow);
            Method infoMethod = com.jetbrains.codeWithMe.model.k.d(4546902845096973177L, seed);
            com.intellij.ide.Q.K info;
            try {
                // The K comes from the owner value with the split infoSeed, and the status comes
                // from that K with the split statusSeed.
                info = (com.intellij.ide.Q.K) infoMethod.invoke(infoOwner, infoArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.Q.K current = info;
            Object[] statusArgs = com.jetbrains.codeWithMe.model.k.a(statusSeedHigh, statusSeedMid, (short) statusSeedLow);
            Method statusMethod = com.jetbrains.codeWithMe.model.k.d(4558664843266699586L, seed);
            com.intellij.jbaccount.M.Q status;
            try {
                status = (com.intellij.jbaccount.M.Q) statusMethod.invoke(current, statusArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Qi ownerRef;
            I self;
            release: {
                Throwable e;
                failure: {
                    boolean accepted;
                    apply: {
                        filter: {
                            stop: {
                                IllegalArgumentException e1;
                                failedCheck: {
                                    stopBranch: {
                                        accept: {
                                            IllegalArgumentException e2;
                                            failedPredicate: {
                                                IllegalArgumentException e3;
                                                failedStatus: {
                                                    IllegalArgumentException e4;
                                                    try {
                                                        if (guardCopy != null) {
                                                            break stop;
                                                        }
                                                        try {
                                                            // No status: stop and return. Otherwise the
                                                            // predicate is applied through a reflective call.
                                                            // True leads to a Boolean call on the status with
                                                            // readySeed; false leads to stop and return.
                                                            if (status != null) {
                                                                try {
                                                                    Object[] testArgs = com.jetbrains.codeWithMe.model.k.a(status);
                                                                    Method testMethod = com.jetbrains.codeWithMe.model.k.d(4550711591972148507L,
                                                                            seed);
                                                                    try {
                                                                        accepted = (Boolean) testMethod.invoke(predicate,
                                                                                testArgs);
                                                                    } catch (InvocationTargetException e5) {
                                                                        throw e5.getTargetException();
                                                                    }
                                                                    if (guardCopy == null) {
                                                                        try {
                                                                            if (accepted) {
                                                                                Object[] readyArgs = com.jetbrains.codeWithMe.model.k.a(readySeed);
                                                                                Method readyMethod = com.jetbrains.codeWithMe.model.k.d(4593305843180837858L,
                                                                                        seed);
                                                                                try {
                                                                                    accepted = (Boolean) readyMethod.invoke(status, readyArgs);
                                                                                    break accept;
                                                                                } catch (InvocationTargetException e5) {
                                                                                    throw e5.getTargetException();
                                                                                }
                                                                            }
                                                                            break stopBranch;
                                                                        } catch (IllegalArgumentException e5) {
                                                                            e2 = e5;
                                                                            break failedPredicate;
                                                                        }
                                                                    }
                                                                    break accept;
                                                                } catch (IllegalArgumentException e5) {
                                                                    e3 = e5;
                                                                    break failedStatus;
                                                                }
                                                            }
                                                            break stopBranch;
                                                        } catch (IllegalArgumentException e5) {
                                                            e4 = e5;
                                                        }
                                                    } catch (IllegalArgumentException e5) {
                                                        try {
                                                            throw passThrough(e5);
                                                        } catch (IllegalArgumentException e6) {
                                                            e4 = e6;
                                                        }
                                                    }
                                                    try {
                                                        throw passThrough(e4);
                                                    } catch (IllegalArgumentException e5) {
                                                        e3 = e5;
                                                    }
                                                }
                                                try {
                                                    throw passThrough(e3);
                                                } catch (IllegalArgumentException e4) {
                                                    e2 = e4;
                                                }
                                            }
                                            throw passThrough(e2);
                                        }
                                        IllegalArgumentException e2;
                                        sessionCheck: {
                                            IllegalArgumentException e3;
                                            try {
                                                if (guardCopy != null) {
                                                    break apply;
                                                }
                                                try {
                                                    // readySeed gave true: reads a sessions value from
                                                    // the owner value and a code from the object that
                                                    // the K returns for sessionSeed. acceptSeed, the
                                                    // code and status then go to a Boolean call on that
                                                    // sessions value; false stops and returns, and true
                                                    // moves on. readySeed false moves on without this
                                                    // check.
                                                    if (accepted) {
                                                        try {
                                                            Object target = com.jetbrains.codeWithMe.model.k.c(4549626185529939669L,
                                                                    seed).get(this);
                                                            Object sessions = com.jetbrains.codeWithMe.model.k.c(4546110790447759751L,
                                                                    seed).get(target);
                                                            Object[] sessionArgs = com.jetbrains.codeWithMe.model.k.a(sessionSeed);
                                                            Method sessionMethod = com.jetbrains.codeWithMe.model.k.d(4575554392848281105L,
                                                                    seed);
                                                            Object sessionInfo;
                                                            try {
                                                                sessionInfo = sessionMethod.invoke(current, sessionArgs);
                                                            } catch (InvocationTargetException e4) {
                                                                throw e4.getTargetException();
                                                            }
                                                            Object[] codeArgs = com.jetbrains.codeWithMe.model.k.a(codeSeed);
                                                            Method codeMethod = com.jetbrains.codeWithMe.model.k.d(4559555418916030051L,
                                                                    seed);
                                                            Object code;
                                                            try {
                                                                code = codeMethod.invoke(sessionInfo, codeArgs);
                                                            } catch (InvocationTargetException e4) {
                                                                throw e4.getTargetException();
                                                            }
                                                            Object[] acceptArgs = com.jetbrains.codeWithMe.model.k.a(acceptSeed, code, status);
                                                            Method acceptMethod = com.jetbrains.codeWithMe.model.k.d(4549806924242596457L,
                                                                    seed);
                                                            try {
                                                                accepted = (Boolean) acceptMethod.invoke(sessions, acceptArgs);
                                                            } catch (InvocationTargetException e4) {
                                                                throw e4.getTargetException();
                                                            }
                                                            if (guardCopy == null) {
                                                                try {
                                                                    if (!accepted) {
                                                                        break stopBranch;
                                                                    }
                                                                    break filter;
                                                                } catch (IllegalArgumentException e4) {
                                                                    e1 = e4;
                                                                    break failedCheck;
                                                                }
                                                            }
                                                            break apply;
                                                        } catch (IllegalArgumentException e4) {
                                                            e2 = e4;
                                                            break sessionCheck;
                                                        }
                                                    }
                                                    break filter;
                                                } catch (IllegalArgumentException e4) {
                                                    e3 = e4;
                                                }
                                            } catch (IllegalArgumentException e4) {
                                                try {
                                                    throw passThrough(e4);
                                                } catch (IllegalArgumentException e5) {
                                                    e3 = e5;
                                                }
                                            }
                                            try {
                                                throw passThrough(e3);
                                            } catch (IllegalArgumentException e4) {
                                                e2 = e4;
                                            }
                                        }
                                        try {
                                            throw passThrough(e2);
                                        } catch (IllegalArgumentException e3) {
                                            e1 = e3;
                                            break failedCheck;
                                        }
                                    }
                                    // Shared stop step for every failed check; the task returns
                                    // right after it.
                                    try {
                                        Object target = com.jetbrains.codeWithMe.model.k.c(4549626185529939669L, seed)
                                                .get(this);
                                        Object[] stopArgs = com.jetbrains.codeWithMe.model.k.a(stopSeed);
                                        Method stopMethod = com.jetbrains.codeWithMe.model.k.d(4541432207220602838L, seed);
                                        try {
                                            stopMethod.invoke(target, stopArgs);
                                            break stop;
                                        } catch (InvocationTargetException e2) {
                                            throw e2.getTargetException();
                                        }
                                    } catch (IllegalArgumentException e2) {
                                        e1 = e2;
                                    }
                                }
                                throw passThrough(e1);
                            }
                            if (guardCopy == null) {
                                return;
                            }
                        }
                        try {
                            try {
                                // ownerRef and self feed the release on the normal exit. A
                                // non-null Qs.Q() value jumps there immediately.
                                ownerRef = (Qi) com.jetbrains.codeWithMe.model.k.c(4549626185529939669L, seed).get(this);
                                self = this;
                                if (guardCopy != null) {
                                    break release;
                                }
                                Object target = com.jetbrains.codeWithMe.model.k.c(4549626185529939669L, seed).get(self);
                                // The owner value is called with false, filterSeed and the
                                // predicate. That result goes, with applySeed, to a call on
                                // ownerRef, and a no-argument Boolean call on what it returns
                                // decides whether the failSeed call runs.
                                Object[] filterArgs = com.jetbrains.codeWithMe.model.k.a(false, filterSeed, predicate);
                                Method filterMethod = com.jetbrains.codeWithMe.model.k.d(4546087327363573587L, seed);
                                Object filtered;
                                try {
                                    filtered = filterMethod.invoke(target, filterArgs);
                                } catch (InvocationTargetException e1) {
                                    throw e1.getTargetException();
                                }
                                Object[] applyArgs = com.jetbrains.codeWithMe.model.k.a(filtered, applySeed);
                                Method applyMethod = com.jetbrains.codeWithMe.model.k.d(4546708559399248366L, seed);
                                Qi ownerCopy = ownerRef;
                                Object applied;
                                try {
                                    applied = applyMethod.invoke(ownerCopy, applyArgs);
                                } catch (InvocationTargetException e1) {
                                    throw e1.getTargetException();
                                }
                                Object[] doneArgs = com.jetbrains.codeWithMe.model.k.d();
                                Method doneMethod = com.jetbrains.codeWithMe.model.k.d(4540177492949915913L, seed);
                                try {
                                    accepted = (Boolean) doneMethod.invoke(applied, doneArgs);
                                } catch (InvocationTargetException e1) {
                                    throw e1.getTargetException();
                                }
                            } catch (IllegalArgumentException e1) {
                                throw passThrough(e1);
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            break failure;
                        }
                    }
                    try {
                        try {
                            // A false outcome triggers a failSeed call on the owner value; the
                            // release follows either way.
                            if (!accepted) {
                                Object target = com.jetbrains.codeWithMe.model.k.c(4549626185529939669L, seed).get(this);
                                Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(failSeed);
                                Method failMethod = com.jetbrains.codeWithMe.model.k.d(4549872293085913837L, seed);
                                try {
                                    failMethod.invoke(target, failArgs);
                                } catch (InvocationTargetException e1) {
                                    throw e1.getTargetException();
                                }
                            }
                        } catch (IllegalArgumentException e1) {
                            throw passThrough(e1);
                        }
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    ownerRef = (Qi) com.jetbrains.codeWithMe.model.k.c(4549626185529939669L, seed).get(this);
                    self = this;
                    break release;
                }
                // Exceptional exit: the owner value is released with a value read from this and
                // releaseSeed, and then the held exception is rethrown.
                Object target = com.jetbrains.codeWithMe.model.k.c(4549626185529939669L, seed).get(this);
                Object[] releaseArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(4549971355849084502L,
                        seed).get(this), releaseSeed);
                Method releaseMethod = com.jetbrains.codeWithMe.model.k.d(4544833550533115014L, seed);
                try {
                    releaseMethod.invoke(target, releaseArgs);
                } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                }
                throw e;
            }
            // Normal exit: the same release call, made on ownerRef with a value read from self.
            Object[] releaseArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(4549971355849084502L,
                    seed).get(self), releaseSeed);
            Method releaseMethod = com.jetbrains.codeWithMe.model.k.d(4544833550533115014L, seed);
            Qi ownerCopy = ownerRef;
            try {
                releaseMethod.invoke(ownerCopy, releaseArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Any status that is not a Qu passes, a null status included, because instanceof is false for
     * null. A Qu passes only when its Boolean call with checkSeed returns true. With a non-null
     * Qs.Q() value the instanceof result is returned instead, so a non-Qu status fails.
     */
    private static boolean isRemoteCapable(com.intellij.jbaccount.M.Q status) {
        try {
            long seed = 45589640526823L;
            long checkSeed = seed ^ 0x2327a02f0b14L;
            String guard = Qs.Q();
            IllegalArgumentException e;
            IllegalArgumentException e1;
            failed: {
                boolean result;
                try {
                    result = status instanceof Qu;
                    if (guard != null) {
                        return result;
                    }
                    if (!result) {
                        result = true;
                        return result;
                    }
                } catch (IllegalArgumentException e2) {
                    try {
                        throw passThrough(e2);
                    } catch (IllegalArgumentException e3) {
                        e = e3;
                        break failed;
                    }
                }
                try {
                    try {
                        Qu remote = (Qu) status;
                        Object[] checkArgs = com.jetbrains.codeWithMe.model.k.a(checkSeed);
                        Method checkMethod = com.jetbrains.codeWithMe.model.k.d(4190740496262707793L, seed);
                        try {
                            result = (Boolean) checkMethod.invoke(remote, checkArgs);
                        } catch (InvocationTargetException e2) {
                            throw e2.getTargetException();
                        }
                        if (guard != null) {
                            return result;
                        }
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        break failed;
                    }
                    if (result) {
                        result = true;
                        return result;
                    }
                    return false;
                } catch (IllegalArgumentException e2) {
                    e1 = e2;
                    throw passThrough(e1);
                }
            }
            try {
                throw passThrough(e);
            } catch (IllegalArgumentException e2) {
                e1 = e2;
            }
            throw passThrough(e1);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds and throws the failure for a null argument or result; also invoked reflectively by name.
    private static void Q(int index) {
        // Indices 1 and 2 share one format with two arguments and end in IllegalStateException.
        // Every other index, including the 0 the constructor sends, uses another format with three
        // arguments and ends in IllegalArgumentException. Every format and argument string comes
        // from decryptString with this fixed seed.
        try {
            long seed = 39935300664066L;
            String guard = Qs.Q();
            String format;
            pickFormat: {
                try {
                    switch (index) {
                        case 1:
                        case 2:
                            break;
                        default:
                            format = decryptString(694671000 + (char) -16499, -694671000 + -(char) -15880, (int) seed);
                            break pickFormat;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                format = decryptString(694671000 + (char) -16500, -694671000 + -(char) -12789, (int) seed);
            }
            int argCount;
            countArgs: {
                IllegalArgumentException e;
                try {
                    // argCount sizes the argument array: 2 for indices 1 and 2 and 3 otherwise, or
                    // the index itself when the Qs.Q() value is non-null.
                    argCount = index;
                    if (guard != null) {
                        break countArgs;
                    }
                    switch (argCount) {
                        case 1:
                        case 2:
                            argCount = 2;
                            break countArgs;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException e1) {
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw passThrough(e);
                    }
                }
                try {
                    argCount = 3;
                    break countArgs;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            Object[] args;
            firstArg: {
                IllegalArgumentException e;
                firstArgShort: {
                    IllegalArgumentException e1;
                    firstArgFailed: {
                        try {
                            args = new Object[argCount];
                            if (guard != null) {
                                break firstArg;
                            }
                            switch (index) {
                                case 1:
                                case 2:
                                    break firstArgShort;
                                default:
                                    break;
                            }
                        } catch (IllegalArgumentException e2) {
                            try {
                                throw passThrough(e2);
                            } catch (IllegalArgumentException e3) {
                                e1 = e3;
                                break firstArgFailed;
                            }
                        }
                        // First argument: one string for indices 1 and 2, and another for all
                        // other indices.
                        try {
                            try {
                                args[0] = decryptString(694671000 + (char) -16497, -694671000 + -(char) -15407, (int) seed);
                                if (guard != null) {
                                    break firstArgShort;
                                }
                                break firstArg;
                            } catch (IllegalArgumentException e2) {
                                e1 = e2;
                            }
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw passThrough(e);
                        }
                    }
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw passThrough(e);
                    }
                }
                try {
                    args[0] = decryptString(694671000 + (char) -16498, -694671000 + -(char) -472, (int) seed);
                    break firstArg;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            secondArg: {
                IllegalArgumentException e;
                secondArgShort: {
                    IllegalArgumentException e1;
                    secondArgFailed: {
                        try {
                            // Second argument: a separate string each for index 1, index 2 and the
                            // others. This is the only text that differs between the two
                            // IllegalStateException cases.
                            switch (index) {
                                case 1:
                                    break;
                                case 2:
                                    break secondArgShort;
                                default:
                                    args[1] = decryptString(694671000 + (char) -16503, -694671000 + -(char) -11111, (int) seed);
                                    if (guard != null) {
                                        break;
                                    }
                                    break secondArg;
                            }
                        } catch (IllegalArgumentException e2) {
                            try {
                                throw passThrough(e2);
                            } catch (IllegalArgumentException e3) {
                                e1 = e3;
                                break secondArgFailed;
                            }
                        }
                        try {
                            try {
                                args[1] = decryptString(694671000 + (char) -16504, 694671000 + (char) -10406, (int) seed);
                                if (guard != null) {
                                    break secondArgShort;
                                }
                                break secondArg;
                            } catch (IllegalArgumentException e2) {
                                e1 = e2;
                            }
                        } catch (IllegalArgumentException e2) {
                            e = e2;
                            throw passThrough(e);
                        }
                    }
                    try {
                        throw passThrough(e1);
                    } catch (IllegalArgumentException e2) {
                        e = e2;
                        throw passThrough(e);
                    }
                }
                try {
                    args[1] = decryptString(694671000 + (char) -16501, 694802070 - (char) -9192, (int) seed);
                    break secondArg;
                } catch (IllegalArgumentException e1) {
                    e = e1;
                }
                throw passThrough(e);
            }
            try {
                // Only the three-argument case gets a third string.
                switch (index) {
                    case 1:
                    case 2:
                        break;
                    default:
                        args[2] = decryptString(694671000 + (char) -16502, -694802070 - -(char) -9848, (int) seed);
                        break;
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw passThrough(e);
                } catch (IllegalArgumentException e1) {
                    throw passThrough(e1);
                }
            }
            RuntimeException failure;
            createError: {
                String message;
                try {
                    // If the format asks for more arguments than args holds, String.format throws
                    // MissingFormatArgumentException, an IllegalArgumentException, and the catch
                    // below rethrows it unchanged.
                    message = String.format(format, args);
                    switch (index) {
                        case 1:
                        case 2:
                            break;
                        default:
                            failure = new IllegalArgumentException(message);
                            break createError;
                    }
                } catch (IllegalArgumentException e1) {
                    throw passThrough(e1);
                }
                failure = new IllegalStateException(message);
            }
            // Q never returns normally; every path ends by throwing, either the built failure or
            // whatever a step threw.
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns its argument unchanged, so throw passThrough(e) rethrows the same exception object.
     */
    private static Throwable passThrough(Throwable e) {
        return e;
    }

    /**
     * Decodes one slot of encryptedStrings on first use and caches the interned result, so later
     * calls for that slot return the same String without decoding again. The slot is the low 16
     * bits of slotKey ^ seed ^ 0x6d27. It must fall in 0 to 7, the size of both tables, or the
     * array access throws.
     */
    private static String decryptString(int slotKey, int cipherKey, int seed) {
        int slot = (slotKey ^ seed ^ 0x6d27) & 0xffff;
        if (decryptedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int shift;
            // The low byte of the first encoded char picks an offset from a fixed table of 256
            // values, one per byte value.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 201;
                    break;
                case 1:
                    shift = 125;
                    break;
                case 2:
                    shift = 16;
                    break;
                case 3:
                    shift = 185;
                    break;
                case 4:
                    shift = 20;
                    break;
                case 5:
                    shift = 48;
                    break;
                case 6:
                    shift = 101;
                    break;
                case 7:
                    shift = 220;
                    break;
                case 8:
                    shift = 171;
                    break;
                case 9:
                    shift = 173;
                    break;
                case 10:
                    shift = 111;
                    break;
                case 11:
                    shift = 219;
                    break;
                case 12:
                    shift = 164;
                    break;
                case 13:
                    shift = 236;
                    break;
                case 14:
                    shift = 25;
                    break;
                case 15:
                    shift = 202;
                    break;
                case 16:
                    shift = 183;
                    break;
                case 17:
                    shift = 63;
                    break;
                case 18:
                    shift = 8;
                    break;
                case 19:
                    shift = 33;
                    break;
                case 20:
                    shift = 246;
                    break;
                case 21:
                    shift = 231;
                    break;
                case 22:
                    shift = 169;
                    break;
                case 23:
                    shift = 23;
                    break;
                case 24:
                    shift = 225;
                    break;
                case 25:
                    shift = 83;
                    break;
                case 26:
                    shift = 226;
                    break;
                case 27:
                    shift = 154;
                    break;
                case 28:
                    shift = 251;
                    break;
                case 29:
                    shift = 135;
                    break;
                case 30:
                    shift = 198;
                    break;
                case 31:
                    shift = 230;
                    break;
                case 32:
                    shift = 96;
                    break;
                case 33:
                    shift = 131;
                    break;
                case 34:
                    shift = 210;
                    break;
                case 35:
                    shift = 132;
                    break;
                case 36:
                    shift = 127;
                    break;
                case 37:
                    shift = 76;
                    break;
                case 38:
                    shift = 156;
                    break;
                case 39:
                    shift = 60;
                    break;
                case 40:
                    shift = 224;
                    break;
                case 41:
                    shift = 204;
                    break;
                case 42:
                    shift = 181;
                    break;
                case 43:
                    shift = 77;
                    break;
                case 44:
                    shift = 105;
                    break;
                case 45:
                    shift = 100;
                    break;
                case 46:
                    shift = 46;
                    break;
                case 47:
                    shift = 228;
                    break;
                case 48:
                    shift = 159;
                    break;
                case 49:
                    shift = 206;
                    break;
                case 50:
                    shift = 166;
                    break;
                case 51:
                    shift = 68;
                    break;
                case 52:
                    shift = 207;
                    break;
                case 53:
                    shift = 165;
                    break;
                case 54:
                    shift = 19;
                    break;
                case 55:
                    shift = 56;
                    break;
                case 56:
                    shift = 66;
                    break;
                case 57:
                    shift = 74;
                    break;
                case 58:
                    shift = 11;
                    break;
                case 59:
                    shift = 128;
                    break;
                case 60:
                    shift = 186;
                    break;
                case 61:
                    shift = 42;
                    break;
                case 62:
                    shift = 180;
                    break;
                case 63:
                    shift = 79;
                    break;
                case 64:
                    shift = 117;
                    break;
                case 65:
                    shift = 72;
                    break;
                case 66:
                    shift = 95;
                    break;
                case 67:
                    shift = 67;
                    break;
                case 68:
                    shift = 200;
                    break;
                case 69:
                    shift = 194;
                    break;
                case 70:
                    shift = 168;
                    break;
                case 71:
                    shift = 138;
                    break;
                case 72:
                    shift = 59;
                    break;
                case 73:
                    shift = 91;
                    break;
                case 74:
                    shift = 209;
                    break;
                case 75:
                    shift = 13;
                    break;
                case 76:
                    shift = 229;
                    break;
                case 77:
                    shift = 126;
                    break;
                case 78:
                    shift = 214;
                    break;
                case 79:
                    shift = 31;
                    break;
                case 80:
                    shift = 107;
                    break;
                case 81:
                    shift = 34;
                    break;
                case 82:
                    shift = 80;
                    break;
                case 83:
                    shift = 161;
                    break;
                case 84:
                    shift = 58;
                    break;
                case 85:
                    shift = 144;
                    break;
                case 86:
                    shift = 89;
                    break;
                case 87:
                    shift = 136;
                    break;
                case 88:
                    shift = 188;
                    break;
                case 89:
                    shift = 254;
                    break;
                case 90:
                    shift = 211;
                    break;
                case 91:
                    shift = 3;
                    break;
                case 92:
                    shift = 121;
                    break;
                case 93:
                    shift = 55;
                    break;
                case 94:
                    shift = 140;
                    break;
                case 95:
                    shift = 114;
                    break;
                case 96:
                    shift = 108;
                    break;
                case 97:
                    shift = 163;
                    break;
                case 98:
                    shift = 1;
                    break;
                case 99:
                    shift = 218;
                    break;
                case 100:
                    shift = 253;
                    break;
                case 101:
                    shift = 106;
                    break;
                case 102:
                    shift = 43;
                    break;
                case 103:
                    shift = 53;
                    break;
                case 104:
                    shift = 86;
                    break;
                case 105:
                    shift = 217;
                    break;
                case 106:
                    shift = 232;
                    break;
                case 107:
                    shift = 244;
                    break;
                case 108:
                    shift = 87;
                    break;
                case 109:
                    shift = 167;
                    break;
                case 110:
                    shift = 192;
                    break;
                case 111:
                    shift = 6;
                    break;
                case 112:
                    shift = 248;
                    break;
                case 113:
                    shift = 115;
                    break;
                case 114:
                    shift = 175;
                    break;
                case 115:
                    shift = 64;
                    break;
                case 116:
                    shift = 84;
                    break;
                case 117:
                    shift = 191;
                    break;
                case 118:
                    shift = 50;
                    break;
                case 119:
                    shift = 243;
                    break;
                case 120:
                    shift = 92;
                    break;
                case 121:
                    shift = 94;
                    break;
                case 122:
                    shift = 182;
                    break;
                case 123:
                    shift = 112;
                    break;
                case 124:
                    shift = 245;
                    break;
                case 125:
                    shift = 223;
                    break;
                case 126:
                    shift = 51;
                    break;
                case 127:
                    shift = 44;
                    break;
                case 128:
                    shift = 233;
                    break;
                case 129:
                    shift = 40;
                    break;
                case 130:
                    shift = 242;
                    break;
                case 131:
                    shift = 176;
                    break;
                case 132:
                    shift = 29;
                    break;
                case 133:
                    shift = 57;
                    break;
                case 134:
                    shift = 62;
                    break;
                case 135:
                    shift = 103;
                    break;
                case 136:
                    shift = 118;
                    break;
                case 137:
                    shift = 178;
                    break;
                case 138:
                    shift = 26;
                    break;
                case 139:
                    shift = 82;
                    break;
                case 140:
                    shift = 153;
                    break;
                case 141:
                    shift = 75;
                    break;
                case 142:
                    shift = 97;
                    break;
                case 143:
                    shift = 250;
                    break;
                case 144:
                    shift = 130;
                    break;
                case 145:
                    shift = 149;
                    break;
                case 146:
                    shift = 110;
                    break;
                case 147:
                    shift = 38;
                    break;
                case 148:
                    shift = 189;
                    break;
                case 149:
                    shift = 238;
                    break;
                case 150:
                    shift = 157;
                    break;
                case 151:
                    shift = 234;
                    break;
                case 152:
                    shift = 241;
                    break;
                case 153:
                    shift = 146;
                    break;
                case 154:
                    shift = 196;
                    break;
                case 155:
                    shift = 237;
                    break;
                case 156:
                    shift = 109;
                    break;
                case 157:
                    shift = 179;
                    break;
                case 158:
                    shift = 61;
                    break;
                case 159:
                    shift = 142;
                    break;
                case 160:
                    shift = 15;
                    break;
                case 161:
                    shift = 143;
                    break;
                case 162:
                    shift = 184;
                    break;
                case 163:
                    shift = 81;
                    break;
                case 164:
                    shift = 148;
                    break;
                case 165:
                    shift = 30;
                    break;
                case 166:
                    shift = 212;
                    break;
                case 167:
                    shift = 172;
                    break;
                case 168:
                    shift = 78;
                    break;
                case 169:
                    shift = 24;
                    break;
                case 170:
                    shift = 88;
                    break;
                case 171:
                    shift = 45;
                    break;
                case 172:
                    shift = 162;
                    break;
                case 173:
                    shift = 39;
                    break;
                case 174:
                    shift = 28;
                    break;
                case 175:
                    shift = 221;
                    break;
                case 176:
                    shift = 47;
                    break;
                case 177:
                    shift = 7;
                    break;
                case 178:
                    shift = 187;
                    break;
                case 179:
                    shift = 90;
                    break;
                case 180:
                    shift = 222;
                    break;
                case 181:
                    shift = 239;
                    break;
                case 182:
                    shift = 10;
                    break;
                case 183:
                    shift = 252;
                    break;
                case 184:
                    shift = 21;
                    break;
                case 185:
                    shift = 139;
                    break;
                case 186:
                    shift = 134;
                    break;
                case 187:
                    shift = 151;
                    break;
                case 188:
                    shift = 99;
                    break;
                case 189:
                    shift = 49;
                    break;
                case 190:
                    shift = 199;
                    break;
                case 191:
                    shift = 102;
                    break;
                case 192:
                    shift = 197;
                    break;
                case 193:
                    shift = 137;
                    break;
                case 194:
                    shift = 35;
                    break;
                case 195:
                    shift = 4;
                    break;
                case 196:
                    shift = 190;
                    break;
                case 197:
                    shift = 36;
                    break;
                case 198:
                    shift = 247;
                    break;
                case 199:
                    shift = 227;
                    break;
                case 200:
                    shift = 73;
                    break;
                case 201:
                    shift = 18;
                    break;
                case 202:
                    shift = 123;
                    break;
                case 203:
                    shift = 120;
                    break;
                case 204:
                    shift = 65;
                    break;
                case 205:
                    shift = 71;
                    break;
                case 206:
                    shift = 122;
                    break;
                case 207:
                    shift = 240;
                    break;
                case 208:
                    shift = 158;
                    break;
                case 209:
                    shift = 216;
                    break;
                case 210:
                    shift = 129;
                    break;
                case 211:
                    shift = 37;
                    break;
                case 212:
                    shift = 113;
                    break;
                case 213:
                    shift = 70;
                    break;
                case 214:
                    shift = 249;
                    break;
                case 215:
                    shift = 116;
                    break;
                case 216:
                    shift = 93;
                    break;
                case 217:
                    shift = 152;
                    break;
                case 218:
                    shift = 215;
                    break;
                case 219:
                    shift = 98;
                    break;
                case 220:
                    shift = 193;
                    break;
                case 221:
                    shift = 177;
                    break;
                case 222:
                    shift = 32;
                    break;
                case 223:
                    shift = 208;
                    break;
                case 224:
                    shift = 12;
                    break;
                case 225:
                    shift = 85;
                    break;
                case 226:
                    shift = 2;
                    break;
                case 227:
                    shift = 170;
                    break;
                case 228:
                    shift = 52;
                    break;
                case 229:
                    shift = 205;
                    break;
                case 230:
                    shift = 22;
                    break;
                case 231:
                    shift = 5;
                    break;
                case 232:
                    shift = 54;
                    break;
                case 233:
                    shift = 235;
                    break;
                case 234:
                    shift = 147;
                    break;
                case 235:
                    shift = 9;
                    break;
                case 236:
                    shift = 160;
                    break;
                case 237:
                    shift = 124;
                    break;
                case 238:
                    shift = 174;
                    break;
                case 239:
                    shift = 203;
                    break;
                case 240:
                    shift = 41;
                    break;
                case 241:
                    shift = 195;
                    break;
                case 242:
                    shift = 255;
                    break;
                case 243:
                    shift = 145;
                    break;
                case 244:
                    shift = 155;
                    break;
                case 245:
                    shift = 69;
                    break;
                case 246:
                    shift = 133;
                    break;
                case 247:
                    shift = 141;
                    break;
                case 248:
                    shift = 213;
                    break;
                case 249:
                    shift = 0;
                    break;
                case 250:
                    shift = 150;
                    break;
                case 251:
                    shift = 104;
                    break;
                case 252:
                    shift = 17;
                    break;
                case 253:
                    shift = 14;
                    break;
                case 254:
                    shift = 119;
                    break;
                default:
                    shift = 27;
                    break;
            }
            int offset = shift;
            int mixed;
            // Two starting keys come from cipherKey ^ seed: its low byte for even positions and
            // its next byte for odd ones. Each has the offset subtracted and is wrapped into 0 to
            // 255; a low byte of 16 with offset 201 gives 16 - 201 + 256 = 71.
            int evenKey = ((mixed = cipherKey ^ seed) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions decode independently. After each char, that parity's key is
            // rotated right by 3 within 8 bits and XORed with the decoded char, so each key
            // depends on every earlier char of its parity. Rotating 0x01 gives 0x20.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int at = position;
                char current = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (current ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[at] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interning makes equal decoded strings share one instance.
            decryptedStrings[slot] = new String(chars).intern();
        }
        return decryptedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause. Callers
        // write throw rethrow(t) so that the compiler sees the statement end there.
        throw (T) thrown;
    }
}
