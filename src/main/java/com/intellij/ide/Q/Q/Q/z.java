/*
 * Builds a service on top of j that, at construction, derives boolean flags from a portal service
 * and a tunnel service, creates a qx session, collects a list of Q tip entries and pairs a value
 * from each tip with false. A() later runs the entries of a map held by the instance through a
 * predicate, turns the survivors into a list of names, and issues one of two asynchronous requests
 * while holding a lock on a D object, recording the result or the failure when the future
 * completes. q(String,long,boolean) stores a status id with a boolean, and q(int,int,String,short)
 * reports whether the value stored for an id equals TRUE. Most calls go through Method objects and
 * handles obtained from k with a long key, and such keys are often passed split into a 32-bit high
 * part, a 16-bit middle part and a 16-bit low part that the callee joins again. Message strings
 * come from a table that e(int,int,int) decodes once per slot and then caches.
 */
package com.intellij.ide.Q.Q.Q;

import com.intellij.ide.Q.Q.qj;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.diagnostic.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Raw List, Map.Entry and CompletableFuture types are used throughout, so raw-type warnings are
 * suppressed for the whole class.
 */
@SuppressWarnings("rawtypes")
public final class z extends j implements O {
    /**
     * Logger for this class, assigned at the end of the static initializer after both string
     * arrays are in place.
     */
    private static final Logger N;
    /**
     * True when portalService equals the object returned by the reflective getter invoked on
     * tunnelService in the constructor.
     */
    private final boolean u;
    /**
     * Holds the Boolean returned by the reflective call on tunnelService that takes portalService
     * as its argument.
     */
    private final boolean e;
    /**
     * Executor supplied at construction; E throws for a null executor, so a constructed instance
     * never keeps null here.
     */
    @NotNull
    private final Executor T;
    @NotNull
    private com.intellij.ide.Q.Q.qx k_2;
    /**
     * Application info passed in directly, or resolved by q_5 when the second constructor is used.
     */
    @NotNull
    private final ApplicationInfoEx c;
    /**
     * LinkedHashMap keeps keys in the order they were first put, so any iteration over this map
     * follows that insertion order rather than hash order.
     */
    private final Map<String, Boolean> R = new LinkedHashMap<>();
    /**
     * List of tips returned by the reflective collector call in the constructor.
     */
    private final List<Q> Y;
    /**
     * Result of the static boolean check that the constructor runs on the portal and tunnel
     * services.
     */
    private final boolean r;
    /**
     * Decoded table of 21 strings built by the static initializer; e reads from it by slot.
     */
    private static final String[] m;
    /**
     * Per-slot cache parallel to m, with the same 21 entries; a slot stays null until e first
     * decodes it.
     */
    private static final String[] n;

    // Unpacks the encoded string table read by e(int, int, int).
    static {
        // Both loops below write into this one array, and count runs on across them, so the second
        // pass fills the slots after those of the first.
        String[] decoded = new String[21];
        int count = 0;
        String data = "";
        int length = data.length();
        // The first chunk length is the char '5', which as an int is 53, so the first chunk covers
        // the 53 chars after the starting position.
        int chunkLength = '5';
        int pos = -1;
        while (true) {
            // Incrementing first skips the length char that sits in front of every chunk; pos
            // starts at -1, so the first chunk begins at index 0.
            pos++;
            // The first pass decodes every chunk with key 32.
            decoded[count++] = decodeChunk(data.substring(pos, pos + chunkLength), 32);
            // After a 53-char chunk starting at 0, pos becomes 53; if that is still inside the
            // data, the char at 53 gives the next chunk length and the next chunk starts at 54.
            if ((pos += chunkLength) >= length) {
                break;
            }
            chunkLength = data.charAt(pos);
        }
        data = "";
        length = data.length();
        chunkLength = '\u0015';
        pos = -1;
        while (true) {
            pos++;
            decoded[count++] = decodeChunk(data.substring(pos, pos + chunkLength), 14);
            if ((pos += chunkLength) >= length) {
                break;
            }
            chunkLength = data.charAt(pos);
        }
        // m receives the finished table, n gets an empty cache of the same size, and the logger is
        // created last.
        m = decoded;
        n = new String[21];
        N = Logger.getInstance(z.class);
    }

    /**
     * Reverses a position-dependent XOR: each char is XORed with key ^ mask, where mask cycles
     * through seven values by position (i % 7). With key 32, position 0 uses 32 ^ 93 = 125 and
     * position 7 wraps back to the same mask. Because XOR is its own inverse, applying the same
     * key and positions again restores the input. The loop is a do-while, so the body runs before
     * the bound is tested. The result is interned, so equal decoded strings share one instance.
     */
    private static String decodeChunk(String chunk, int key) {
        char[] chars = chunk.toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 93;
                    break;
                case 1:
                    mask = 22;
                    break;
                case 2:
                    mask = 36;
                    break;
                case 3:
                    mask = 85;
                    break;
                case 4:
                    mask = 124;
                    break;
                case 5:
                    mask = 20;
                    break;
                default:
                    mask = 61;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (key ^ mask));
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    /**
     * Sets up every field in a fixed order. Each step takes its own key derived from key by XOR
     * with a constant, and some of those keys are split into high, middle and low parts for
     * callees that take them apart. Every null check calls E, and every path through E ends in a
     * throw, so no step below runs with a null argument. The boolean flags, executor, session and
     * application info are assigned before the tips call, and that call reads state back from this
     * instance through handles. The call that publishes values through the split state key runs
     * last.
     */
    public z(@NotNull com.intellij.ide.Q.S portalService, @NotNull com.intellij.ide.Q.Q.D tunnelService,
            @NotNull com.intellij.ide.Q.q.R authHost, @NotNull long key, @NotNull Executor executor,
            @NotNull ApplicationInfoEx appInfo, @NotNull qj style) {
        // The superclass receives key XORed with a constant; superKey below recomputes the same
        // value.
        super(portalService, tunnelService, key ^ 0x419dd624d6c8L, authHost, style);
        long superKey = key ^ 0x419dd624d6c8L;
        long primaryKey = key ^ 0xce1cf632ebfL;
        long matchKey = key ^ 0x4543c43f3c29L;
        long sessionKey = key ^ 0x4795bad6cc37L;
        // Splits a 64-bit key into parts: the top 32 bits, then bits 16 to 31, then the low 16
        // bits. For 0x1234ABCD5678 this gives high 0x1234, middle 0xABCD and low 0x5678, and the
        // shift-and-or joining in q(int,int,short) rebuilds exactly the same long.
        int sessionHigh = (int) (sessionKey >>> 32);
        int sessionMid = (int) (sessionKey << 32 >>> 48);
        int sessionLow = (int) (sessionKey << 48 >>> 48);
        long tipsKey = key ^ 0x216442f0efd9L;
        long readyKey = key ^ 0x66870255d137L;
        long stateKey = key ^ 0x55353eae977bL;
        int stateHigh = (int) (stateKey >>> 32);
        int stateMid = (int) (stateKey << 32 >>> 48);
        int stateLow = (int) (stateKey << 48 >>> 48);
        // Indices 0 to 5 identify which constructor argument was null; E turns the index into the
        // message text and the exception type.
        if (portalService == null) {
            E(0);
        }
        if (tunnelService == null) {
            E(1);
        }
        if (authHost == null) {
            E(2);
        }
        if (executor == null) {
            E(3);
        }
        if (appInfo == null) {
            E(4);
        }
        if (style == null) {
            E(5);
        }
        // Method.invoke wraps anything the target throws in InvocationTargetException. Each inner
        // catch rethrows the original cause so callers see the real exception, and this outer
        // catch sends every Throwable through sneakyThrow so checked exceptions escape without
        // being declared. The same pattern repeats in every method below.
        try {
            Object[] primaryArgs = com.jetbrains.codeWithMe.model.k.a(primaryKey);
            Method primaryGetter = com.jetbrains.codeWithMe.model.k.d(4329078867713053370L, key);
            com.intellij.ide.Q.S primary;
            try {
                primary = (com.intellij.ide.Q.S) primaryGetter.invoke(tunnelService, primaryArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Compared with equals rather than ==, so an equal but distinct object also sets the
            // flag; a null return compares unequal under the Object.equals contract.
            u = portalService.equals(primary);
            Object[] matchArgs = com.jetbrains.codeWithMe.model.k.a(matchKey, portalService);
            Method matcher = com.jetbrains.codeWithMe.model.k.d(4593706593822056854L, key);
            boolean matched;
            try {
                // The result is unboxed, so a null Boolean returned by the call would throw
                // NullPointerException here.
                matched = (Boolean) matcher.invoke(tunnelService, matchArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            this.e = matched;
            T = executor;
            // The session constructor takes the split session key interleaved with the services:
            // high part, authHost, middle part, tunnelService, low part, portalService.
            com.intellij.ide.Q.Q.qx session = new com.intellij.ide.Q.Q.qx(sessionHigh, authHost, sessionMid,
                    tunnelService, (short) sessionLow, portalService);
            // The new session is stored on this instance through a settable handle rather than by
            // a direct field assignment.
            com.jetbrains.codeWithMe.model.k.c(4578875881272663955L, key).set(this, session);
            this.c = appInfo;
            // The argument list (portalService, tunnelService, tipsKey) and the List return type
            // match q_4's parameters and result.
            Object[] tipsArgs = com.jetbrains.codeWithMe.model.k.a(portalService, tunnelService, tipsKey);
            Method tipsCollector = com.jetbrains.codeWithMe.model.k.d(4578741319611782697L, key);
            List tips;
            try {
                tips = (List) tipsCollector.invoke(this, tipsArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Y = tips;
            ((List) com.jetbrains.codeWithMe.model.k.c(4578902692582634058L, key).get(this)).forEach((Consumer<Q>) item -> {
                try {
                    // The lambda resolves its own handles with a fixed key of its own rather than
                    // with the constructor's key.
                    long lambdaKey = 31104466335214L;
                    Object target = com.jetbrains.codeWithMe.model.k.c(-5252233872693217699L, lambdaKey).get(this);
                    Object[] nameArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method nameGetter = com.jetbrains.codeWithMe.model.k.d(-5252169062310531895L, lambdaKey);
                    Object itemName;
                    try {
                        itemName = nameGetter.invoke(item, nameArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // Boolean.valueOf(false) returns the shared FALSE instance, so every element
                    // starts out paired with false.
                    Object[] putArgs = com.jetbrains.codeWithMe.model.k.a(itemName, Boolean.valueOf(false));
                    Method put = com.jetbrains.codeWithMe.model.k.d(-5444365295538251241L, lambdaKey);
                    try {
                        put.invoke(target, putArgs);
                        return;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    // Consumer.accept cannot declare checked exceptions, so the lambda rethrows
                    // through sneakyThrow as well.
                    throw sneakyThrow(thrown);
                }
            });
            Object[] readyArgs = com.jetbrains.codeWithMe.model.k.a(portalService, readyKey, tunnelService);
            Method readyCheck = com.jetbrains.codeWithMe.model.k.d(4328748473122215915L, key);
            boolean ready;
            try {
                // A null receiver is accepted by Method.invoke only for a static method, so this
                // check is a static call on the two services and the ready key.
                ready = (Boolean) readyCheck.invoke(null, readyArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            this.r = ready;
            // The three split parts of the state key are passed as (int, int, short), the same
            // parameter shape as q(int,int,short).
            Object[] stateArgs = com.jetbrains.codeWithMe.model.k.a(stateHigh, stateMid, (short) stateLow);
            Method stateUpdate = com.jetbrains.codeWithMe.model.k.d(4578658352840418645L, key);
            try {
                stateUpdate.invoke(this, stateArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Serves callers that have no ApplicationInfoEx: q_5 resolves one, and the work is delegated
     * to the first constructor. The parameter order differs from that constructor, with key placed
     * before authHost. The key handed on is XORed with another constant, so the first constructor
     * derives its per-step keys from that value and not from the caller's key.
     */
    public z(@NotNull com.intellij.ide.Q.S portalService, @NotNull com.intellij.ide.Q.Q.D tunnelService,
            @NotNull long key, @NotNull com.intellij.ide.Q.q.R authHost, @NotNull Executor executor,
            @NotNull qj bannerStyle) {
        // this(...) must come first in a constructor, so q_5 is evaluated inline as an argument,
        // before any check here runs.
        this(portalService, tunnelService, authHost, key ^ 0x6be8722df565L, executor, q_5(key ^ 0x71bd71609a19L), bannerStyle);
        long appInfoKey = key ^ 0x71bd71609a19L;
        long ownKey = key ^ 0x6be8722df565L;
        // Indices 6 to 10 let E produce messages for this constructor's parameters, and these
        // checks run only after the delegated constructor has returned.
        if (portalService == null) {
            E(6);
        }
        if (tunnelService == null) {
            E(7);
        }
        if (authHost == null) {
            E(8);
        }
        if (executor == null) {
            E(9);
        }
        if (bannerStyle == null) {
            E(10);
        }
    }

    /**
     * Publishes three values through one reflective setter that takes (high, field, middle, value,
     * low). The first value is computed from a value read from this instance. The second and third
     * depend on a boolean read from this instance and on whether x.q() returned null.
     */
    private void q(int keyHigh, int keyMid, short keyLow) {
        try {
            // Rebuilds the long from its parts: the high int is shifted to the top 32 bits, and
            // the middle and low parts are masked to 16 bits each by shifting left 48 and back.
            // High 0x1234, middle 0xABCD and low 0x5678 give 0x1234ABCD5678.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // Every setter call in this method receives the same split setKey, passed as its
            // first, third and fifth arguments.
            long setKey = key ^ 0x20453bad4be1L;
            int setHigh = (int) (setKey >>> 32);
            int setMid = (int) (setKey << 32 >>> 48);
            int setLow = (int) (setKey << 48 >>> 48);
            // The guard returned by x steers which values are published below.
            String[] flowGuard = x.q();
            Object firstField = com.jetbrains.codeWithMe.model.k.c(-6273196961785697116L, key).get(null);
            Object[] firstValueArgs = com.jetbrains.codeWithMe.model.k.a(
                    com.jetbrains.codeWithMe.model.k.c(-6273282798919277263L, key).get(this));
            Method firstValueOf = com.jetbrains.codeWithMe.model.k.d(-6294297604272002074L, key);
            Object firstValue;
            try {
                // The call takes a null receiver, so it is static, and its single argument is the
                // value read from this instance just above.
                firstValue = firstValueOf.invoke(null, firstValueArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] firstSetArgs = com.jetbrains.codeWithMe.model.k.a(setHigh, firstField, setMid, firstValue,
                    (short) setLow);
            Method firstSetter = com.jetbrains.codeWithMe.model.k.d(-6099686188953399105L, key);
            try {
                firstSetter.invoke(this, firstSetArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            x secondField = (x) com.jetbrains.codeWithMe.model.k.c(-6302763796779534435L, key).get(null);
            boolean localFlag = com.jetbrains.codeWithMe.model.k.c(-6271501083058768112L, key).getBoolean(this);
            Integer secondValue;
            // Worked cases: when x.q() is non-null, a true flag gives 1 and a false flag gives 0;
            // when it is null, a true flag gives 30 and a false flag gives null, so the setter may
            // receive a null value.
            if (flowGuard != null) {
                secondValue = localFlag ? 1 : 0;
            } else if (localFlag) {
                secondValue = 30;
            } else {
                secondValue = null;
            }
            Object[] secondSetArgs = com.jetbrains.codeWithMe.model.k.a(setHigh, secondField, setMid, secondValue,
                    (short) setLow);
            Method secondSetter = com.jetbrains.codeWithMe.model.k.d(-6099686188953399105L, key);
            try {
                secondSetter.invoke(this, secondSetArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            x thirdField = (x) com.jetbrains.codeWithMe.model.k.c(-6273098265605789714L, key).get(null);
            // Reads the same flag handle as the second value above.
            boolean thirdValue = com.jetbrains.codeWithMe.model.k.c(-6271501083058768112L, key).getBoolean(this);
            // When x.q() returned null and the first flag is false, a second flag read from this
            // instance decides the value. Flags false and true publish true; with x.q() non-null,
            // only the first flag counts.
            if (flowGuard == null && !thirdValue) {
                thirdValue = com.jetbrains.codeWithMe.model.k.c(-6271407022130049556L, key).getBoolean(this);
            }
            Object[] thirdSetArgs = com.jetbrains.codeWithMe.model.k.a(setHigh, thirdField, setMid,
                    Boolean.valueOf(thirdValue), (short) setLow);
            Method thirdSetter = com.jetbrains.codeWithMe.model.k.d(-6099686188953399105L, key);
            try {
                thirdSetter.invoke(this, thirdSetArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Issues the request and returns a stage that completes after the outcome has been recorded.
     * First a state object is fetched and checked, and a true check aborts. Next the names of the
     * map entries that pass a predicate are collected, a status value is published, and the state
     * object's mode selects one of two request calls. Both calls run under a lock, and a
     * completion handler is attached before the lock is released. The handler's Void result is
     * what the returned stage carries.
     */
    @Override
    public CompletionStage<Void> A() {
        try {
            // Every key in this method is derived from this fixed value, so the result does not
            // depend on any caller-supplied key.
            long key = 10202369399635L;
            long stateKey = key ^ 0x62d9f36ba8a5L;
            long checkKey = key ^ 0x3f6aff91ed9cL;
            long setKey = key ^ 0xefe27767ab6L;
            int setHigh = (int) (setKey >>> 32);
            int setMid = (int) (setKey << 32 >>> 48);
            int setLow = (int) (setKey << 48 >>> 48);
            long modeKey = key ^ 0x2b98868ebce4L;
            int modeHigh = (int) (modeKey >>> 32);
            int modeMid = (int) (modeKey << 32 >>> 48);
            int modeLow = (int) (modeKey << 48 >>> 48);
            long plainRequestKey = key ^ 0x3d183eacdad4L;
            long listRequestKey = key ^ 0x4912a81793baL;
            Object[] stateArgs = com.jetbrains.codeWithMe.model.k.a(
                    com.jetbrains.codeWithMe.model.k.c(-7412483594338984463L, key).get(null), stateKey);
            Method stateLookup = com.jetbrains.codeWithMe.model.k.d(-7291290095267387677L, key);
            Object stateObject;
            try {
                // The lookup receives a static value together with stateKey; its result is cast to
                // s so the check and the mode read can be invoked on it.
                stateObject = stateLookup.invoke(this, stateArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            s state = (s) stateObject;
            Object[] checkArgs = com.jetbrains.codeWithMe.model.k.a(checkKey);
            Method check = com.jetbrains.codeWithMe.model.k.d(-7406820967996234914L, key);
            boolean rejected;
            try {
                rejected = (Boolean) check.invoke(state, checkArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // A true result is logged as an error and then thrown as IllegalStateException
            // carrying the same message, so no request is issued and no stage is returned.
            if (rejected) {
                String message = e(1822135140 - (char) -1499, -1822135140 - -(char) -19986, (int) key);
                ((Logger) com.jetbrains.codeWithMe.model.k.c(-7374796644613632734L, key).get(null)).error(message);
                throw new IllegalStateException(message);
            }
            // Five chained calls follow, each invoked on the previous result. The third takes a
            // Predicate over Map.Entry, the fourth takes a Function from Map.Entry to String, and
            // the last yields the List of selected names.
            Object flagMap = com.jetbrains.codeWithMe.model.k.c(-7376539863259506464L, key).get(this);
            Object[] entrySetArgs = com.jetbrains.codeWithMe.model.k.d();
            Method entrySet = com.jetbrains.codeWithMe.model.k.d(-7291424587659138556L, key);
            Object entries;
            try {
                entries = entrySet.invoke(flagMap, entrySetArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] streamArgs = com.jetbrains.codeWithMe.model.k.d();
            Method stream = com.jetbrains.codeWithMe.model.k.d(-7405426215547225139L, key);
            Object entryStream;
            try {
                entryStream = stream.invoke(entries, streamArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The predicate returns the Boolean from a no-argument call on each entry; it is
            // unboxed on return, so a null result would throw NullPointerException inside the
            // stream.
            Object[] filterArgs = com.jetbrains.codeWithMe.model.k.a((Predicate<Map.Entry>) entry -> {
                try {
                    long lambdaKey = 729060446121L;
                    Object[] testArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method test = com.jetbrains.codeWithMe.model.k.d(-8199564939534884156L, lambdaKey);
                    Object passed;
                    try {
                        passed = test.invoke(entry, testArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    return (Boolean) passed;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method filter = com.jetbrains.codeWithMe.model.k.d(-7397013496491235173L, key);
            Object filtered;
            try {
                filtered = filter.invoke(entryStream, filterArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Maps each surviving entry to the String returned by a no-argument call on it; a
            // value of any other type would fail the cast with ClassCastException.
            Object[] mapArgs = com.jetbrains.codeWithMe.model.k.a((Function<Map.Entry, String>) entry -> {
                try {
                    long lambdaKey = 68558806282061L;
                    Object[] nameArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method nameOf = com.jetbrains.codeWithMe.model.k.d(7985807201526951503L, lambdaKey);
                    Object name;
                    try {
                        name = nameOf.invoke(entry, nameArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    return (String) name;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method map = com.jetbrains.codeWithMe.model.k.d(-7301102012936807344L, key);
            Object mapped;
            try {
                mapped = map.invoke(filtered, mapArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] toListArgs = com.jetbrains.codeWithMe.model.k.d();
            Method toList = com.jetbrains.codeWithMe.model.k.d(-7395057823869450220L, key);
            List selected;
            try {
                selected = (List) toList.invoke(mapped, toListArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object statusField = com.jetbrains.codeWithMe.model.k.c(-7406179239704553585L, key).get(null);
            Object[] statusValueArgs = com.jetbrains.codeWithMe.model.k.d();
            Method statusValueOf = com.jetbrains.codeWithMe.model.k.d(-7404480612059535974L, key);
            Object statusValue;
            try {
                statusValue = statusValueOf.invoke(null, statusValueArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The status is published through the split setKey before any request is made, so it
            // is already set while the request is in flight.
            Object[] statusSetArgs = com.jetbrains.codeWithMe.model.k.a(setHigh, statusField, setMid, statusValue,
                    (short) setLow);
            Method statusSetter = com.jetbrains.codeWithMe.model.k.d(-7345756913997930008L, key);
            try {
                statusSetter.invoke(this, statusSetArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] modeArgs = com.jetbrains.codeWithMe.model.k.a(modeHigh, modeMid, (short) modeLow);
            Method modeGetter = com.jetbrains.codeWithMe.model.k.d(-7406678989769866011L, key);
            Object mode;
            try {
                mode = (Object) modeGetter.invoke(state, modeArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Uses reference comparison, so only the very constant read from the static handle
            // selects the plain request.
            boolean matchesMode = mode == (com.intellij.ide.Q.q.F) com.jetbrains.codeWithMe.model.k
                    .c(-7341322031447697356L, key).get(null);
            CompletableFuture future;
            // Requests issued on the same D object are serialised: two callers cannot both be in
            // the issuing step at once. The lock covers only issuing the request and attaching the
            // handler, not waiting for completion.
            synchronized ((com.intellij.ide.Q.Q.D) com.jetbrains.codeWithMe.model.k.c(-7406494015150076767L, key)
                    .get(this)) {
                CompletableFuture request;
                // The plain request receives only its key, while the list request also receives
                // the selected names, which can be an empty list when no entry passed the
                // predicate.
                if (matchesMode) {
                    Object requester = com.jetbrains.codeWithMe.model.k.c(-7374902961754211905L, key).get(this);
                    Object[] requestArgs = com.jetbrains.codeWithMe.model.k.a(plainRequestKey);
                    Method requestMethod = com.jetbrains.codeWithMe.model.k.d(-7408795340448535155L, key);
                    try {
                        request = (CompletableFuture) requestMethod.invoke(requester, requestArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } else {
                    Object requester = com.jetbrains.codeWithMe.model.k.c(-7374902961754211905L, key).get(this);
                    Object[] requestArgs = com.jetbrains.codeWithMe.model.k.a(selected, listRequestKey);
                    Method requestMethod = com.jetbrains.codeWithMe.model.k.d(-7408856771504385366L, key);
                    try {
                        request = (CompletableFuture) requestMethod.invoke(requester, requestArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // Runs when the request completes, with either a result or a failure. The captured
                // matchesMode later picks which reason value is passed to the close call.
                Object[] handleArgs = com.jetbrains.codeWithMe.model.k.a((BiFunction<com.intellij.jbaccount.M.Q, Throwable, Void>) (result, failure) -> {
                    try {
                        long lambdaKey = 138441142549821L;
                        long closeKey = lambdaKey ^ 0x5ca8c1a877ccL;
                        long resultKey = lambdaKey ^ 0x7a501cf35cd8L;
                        int resultHigh = (int) (resultKey >>> 32);
                        int resultMid = (int) (resultKey << 32 >>> 48);
                        int resultLow = (int) (resultKey << 48 >>> 48);
                        long resetKey = lambdaKey ^ 0x1059c7608b5dL;
                        long errorKey = lambdaKey ^ 0x494aabc8a326L;
                        // The guard is read again when the handler runs; a non-null value skips
                        // both branches and goes straight to recording the failure.
                        String[] flowGuard = x.q();
                        if (flowGuard == null) {
                            // Success path: close with a reason, publish a value derived from the
                            // result, then reset the error slot with a static value and null.
                            if (failure == null) {
                                com.intellij.ide.Q.v.R reason;
                                // The reason read depends on which request was issued: one static
                                // value for the plain request, another for the list request.
                                if (matchesMode) {
                                    reason = (com.intellij.ide.Q.v.R) com.jetbrains.codeWithMe.model.k
                                            .c(-4664747617039824183L, lambdaKey).get(null);
                                } else {
                                    reason = (com.intellij.ide.Q.v.R) com.jetbrains.codeWithMe.model.k
                                            .c(-4661895944072393978L, lambdaKey).get(null);
                                }
                                Object[] closeArgs = com.jetbrains.codeWithMe.model.k.a(reason, closeKey);
                                Method close = com.jetbrains.codeWithMe.model.k.d(-4660579441152409656L, lambdaKey);
                                try {
                                    close.invoke(this, closeArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object resultField = com.jetbrains.codeWithMe.model.k.c(-4658547656567770655L, lambdaKey)
                                        .get(null);
                                Object[] resultValueArgs = com.jetbrains.codeWithMe.model.k.a(result);
                                Method resultValueOf = com.jetbrains.codeWithMe.model.k.d(-4658048387483102808L, lambdaKey);
                                Object resultValue;
                                try {
                                    resultValue = resultValueOf.invoke(null, resultValueArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                // The result uses the lambda's split resultKey with the same
                                // setter handle that the failure path uses.
                                Object[] resultSetArgs = com.jetbrains.codeWithMe.model.k.a(resultHigh, resultField,
                                        resultMid, resultValue, (short) resultLow);
                                Method resultSetter = com.jetbrains.codeWithMe.model.k.d(-4872659846311344250L, lambdaKey);
                                try {
                                    resultSetter.invoke(this, resultSetArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                // The static value passed here is read through the same handle as
                                // the error field below, so a success overwrites whatever error
                                // value was published before.
                                Object[] resetArgs = com.jetbrains.codeWithMe.model.k.a(resetKey,
                                        com.jetbrains.codeWithMe.model.k.c(-4659264757323707569L, lambdaKey).get(null),
                                        null);
                                Method reset = com.jetbrains.codeWithMe.model.k.d(-4660409146986558363L, lambdaKey);
                                try {
                                    reset.invoke(this, resetArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                // Returning null completes the handler normally, and the handler's
                                // stage carries that null as its Void result.
                                return null;
                            }
                            // Failure path with a null guard: the result slot is first cleared
                            // with a value built from null, and control then falls through to
                            // record the failure.
                            Object resultField = com.jetbrains.codeWithMe.model.k.c(-4658547656567770655L, lambdaKey)
                                    .get(null);
                            Object[] resultValueArgs = com.jetbrains.codeWithMe.model.k.a(null);
                            Method resultValueOf = com.jetbrains.codeWithMe.model.k.d(-4658048387483102808L, lambdaKey);
                            Object resultValue;
                            try {
                                resultValue = resultValueOf.invoke(null, resultValueArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object[] resultSetArgs = com.jetbrains.codeWithMe.model.k.a(resultHigh, resultField,
                                    resultMid, resultValue, (short) resultLow);
                            Method resultSetter = com.jetbrains.codeWithMe.model.k.d(-4872659846311344250L, lambdaKey);
                            try {
                                resultSetter.invoke(this, resultSetArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                        // The error value is built by a static call from the failure, which may be
                        // null when the guard was non-null and the request succeeded, and it is
                        // published with the result key parts.
                        Object errorField = com.jetbrains.codeWithMe.model.k.c(-4659264757323707569L, lambdaKey).get(null);
                        Object[] errorValueArgs = com.jetbrains.codeWithMe.model.k.a(failure, errorKey);
                        Method errorValueOf = com.jetbrains.codeWithMe.model.k.d(-4660659409179494698L, lambdaKey);
                        Object errorValue;
                        try {
                            errorValue = errorValueOf.invoke(null, errorValueArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] errorSetArgs = com.jetbrains.codeWithMe.model.k.a(resultHigh, errorField, resultMid,
                                errorValue, (short) resultLow);
                        Method errorSetter = com.jetbrains.codeWithMe.model.k.d(-4872659846311344250L, lambdaKey);
                        try {
                            errorSetter.invoke(this, errorSetArgs);
                            return null;
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, com.jetbrains.codeWithMe.model.k.c(-7374715423220813942L, key).get(this));
                Method handle = com.jetbrains.codeWithMe.model.k.d(-7403947008721722501L, key);
                try {
                    future = (CompletableFuture) handle.invoke(request, handleArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            return future;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records statusId paired with lastUpdate, boxed by Boolean.valueOf, on an object read from
     * this instance; key serves only to resolve the handles.
     */
    @Override
    public void q(String statusId, long key, boolean lastUpdate) {
        try {
            Object target = com.jetbrains.codeWithMe.model.k.c(7274442894513497525L, key).get(this);
            Object[] putArgs = com.jetbrains.codeWithMe.model.k.a(statusId, Boolean.valueOf(lastUpdate));
            Method put = com.jetbrains.codeWithMe.model.k.d(7465253770376874495L, key);
            try {
                put.invoke(target, putArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean q(int key, int lastUpdate, String statusId, short result) {
        try {
            long fullKey = (long) key << 32 | (long) lastUpdate << 48 >>> 32 | (long) result << 48 >>> 48;
            Boolean expected = Boolean.TRUE;
            Object target = com.jetbrains.codeWithMe.model.k.c(2085500650487750064L, fullKey).get(this);
            Object[] getArgs = com.jetbrains.codeWithMe.model.k.a(statusId);
            Method get = com.jetbrains.codeWithMe.model.k.d(2282044304211390315L, fullKey);
            Object value;
            try {
                value = get.invoke(target, getArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Boolean.TRUE.equals accepts null, so a missing id, a null value or FALSE all give
            // false; only a stored TRUE gives true.
            return expected.equals(value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean q_3(long where) {
        try {
            return com.jetbrains.codeWithMe.model.k.c(-2522831874833458762L, where).getBoolean(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Chooses the tip list for a session. With a positive key and a null guard, two flags read
     * from this instance decide. If both flags are false, a default list is returned. If the first
     * is false and the second true, the pair (primary, secondary) is returned. If the first is
     * true, the application info's subscription form id decides: when it is absent the default
     * list is used, and when present the result holds the primary tip if subscription tips are
     * available, followed by the secondary tip. A null result from a call raises through indices
     * 14 to 17.
     */
    @NotNull
    private List q_4(@NotNull com.intellij.ide.Q.S session, @NotNull com.intellij.ide.Q.Q.D tunnelService, long key) {
        try {
            long formatKey = key ^ 0x4ca396525e5aL;
            // The guard returned by x steers the branches below.
            String[] flowGuard = x.q();
            // A null session is reported with index 12 through a reflective static call; indices
            // 12 to 17 fall in the range E turns into messages.
            if (session == null) {
                Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(12);
                Method fail = com.jetbrains.codeWithMe.model.k.d(-3434566390398398086L, key);
                try {
                    fail.invoke(null, failArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // The tunnel service is checked only for a non-negative key, with index 13.
            if (key >= 0L && tunnelService == null) {
                Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(13);
                Method fail = com.jetbrains.codeWithMe.model.k.d(-3434566390398398086L, key);
                try {
                    fail.invoke(null, failArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            String primaryLabel = e(203420640 - 8981, 203420640 - 17936, (int) key);
            String primaryFormat = e(203420640 - 8984, -203420640 - -29404, (int) key);
            Object[] formatArgs = new Object[1];
            // The label returned by tunnelService for the session fills the single slot of
            // formatArgs used by the primary message.
            Object[] sessionLabelArgs = com.jetbrains.codeWithMe.model.k.a(session);
            Method sessionLabelOf = com.jetbrains.codeWithMe.model.k.d(-3186639981435103733L, key);
            String sessionLabel;
            try {
                sessionLabel = (String) sessionLabelOf.invoke(tunnelService, sessionLabelArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            formatArgs[0] = sessionLabel;
            // The static message call receives the format string, formatKey and the argument
            // array; the secondary call below passes an empty array.
            Object[] primaryTextArgs = com.jetbrains.codeWithMe.model.k.a(primaryFormat, formatKey, formatArgs);
            Method primaryMessage = com.jetbrains.codeWithMe.model.k.d(-3170763236481995651L, key);
            String primaryText;
            try {
                primaryText = (String) primaryMessage.invoke(null, primaryTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Q primaryTip = new Q(primaryLabel, primaryText);
            String secondaryLabel = e(203420640 - 8983, -203420640 - -21949, (int) key);
            Object[] secondaryTextArgs = com.jetbrains.codeWithMe.model.k.a(
                    e(203420640 - 8978, 203420640 - 11317, (int) key), formatKey, new Object[0]);
            Method secondaryMessage = com.jetbrains.codeWithMe.model.k.d(-3170763236481995651L, key);
            String secondaryText;
            try {
                secondaryText = (String) secondaryMessage.invoke(null, secondaryTextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Q secondaryTip = new Q(secondaryLabel, secondaryText);
            Object source = this;
            // Labelled blocks route control: break check jumps to the single test of enabled
            // below, while break resolve skips that test and leaves source as this instance.
            resolve: {
                boolean enabled;
                check: {
                    enabled = com.jetbrains.codeWithMe.model.k.c(-3434748227690983502L, key).getBoolean(this);
                    // With a non-null guard, only the first flag as just read decides the outcome.
                    if (flowGuard != null) {
                        break check;
                    }
                    // A false first flag is replaced by the second flag; for a non-positive key
                    // that value is tested directly after the check block.
                    if (!enabled) {
                        enabled = com.jetbrains.codeWithMe.model.k.c(-3434829403835452082L, key).getBoolean(this);
                        if (key <= 0L) {
                            break check;
                        }
                        // Both flags false: the default list is returned when it is non-null,
                        // otherwise index 14 is raised.
                        if (!enabled) {
                            Object[] defaultsArgs = com.jetbrains.codeWithMe.model.k.d();
                            Method defaultsOf = com.jetbrains.codeWithMe.model.k.d(-3231445776061886929L, key);
                            List defaults;
                            try {
                                defaults = (List) defaultsOf.invoke(null, defaultsArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            if (defaults != null) {
                                return defaults;
                            }
                            Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(14);
                            Method fail = com.jetbrains.codeWithMe.model.k.d(-3434566390398398086L, key);
                            try {
                                fail.invoke(null, failArgs);
                                return defaults;
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                    }
                    // For a positive key the first flag is read again, so when the second flag was
                    // true but the first false, the pair below is returned.
                    if (key <= 0L) {
                        break resolve;
                    }
                    enabled = com.jetbrains.codeWithMe.model.k.c(-3434748227690983502L, key).getBoolean(this);
                }
                if (!enabled) {
                    Object[] pairArgs = com.jetbrains.codeWithMe.model.k.a(primaryTip, secondaryTip);
                    Method pairOf = com.jetbrains.codeWithMe.model.k.d(-3434926886157704502L, key);
                    List pair;
                    try {
                        pair = (List) pairOf.invoke(null, pairArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The pair is returned when non-null; otherwise index 15 is raised.
                    if (pair != null) {
                        return pair;
                    }
                    Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(15);
                    Method fail = com.jetbrains.codeWithMe.model.k.d(-3434566390398398086L, key);
                    try {
                        fail.invoke(null, failArgs);
                        return pair;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // When the flag is true, the application info object read from this instance
                // replaces this as the source of the form id.
                source = com.jetbrains.codeWithMe.model.k.c(-3434695957906619748L, key).get(this);
            }
            Object formId = ((ApplicationInfoEx) source).getSubscriptionFormId();
            checkForm: {
                // For a non-negative key, a present form id skips ahead to building the tip list,
                // while a missing one is replaced by the default list, which is then returned.
                if (key >= 0L) {
                    if (formId != null) {
                        break checkForm;
                    }
                    Object[] defaultsArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method defaultsOf = com.jetbrains.codeWithMe.model.k.d(-3231445776061886929L, key);
                    try {
                        formId = defaultsOf.invoke(null, defaultsArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                List formTips = (List) formId;
                // Index 16 is raised when no list was obtained.
                if (formTips != null) {
                    return formTips;
                }
                Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(16);
                Method fail = com.jetbrains.codeWithMe.model.k.d(-3434566390398398086L, key);
                try {
                    fail.invoke(null, failArgs);
                    return formTips;
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            ArrayList tips = new ArrayList<>();
            // Whether the primary tip is added depends on the application info reporting that
            // subscription tips are available.
            boolean tipsAvailable = ((ApplicationInfoEx) com.jetbrains.codeWithMe.model.k.c(-3434695957906619748L,
                    key).get(this)).areSubscriptionTipsAvailable();
            // Both tips are added only for a positive key with a null guard, primary first, so
            // callers get the order (primary, secondary) or just (secondary).
            if (key > 0L && flowGuard == null) {
                if (tipsAvailable) {
                    Object[] addArgs = com.jetbrains.codeWithMe.model.k.a(primaryTip);
                    Method add = com.jetbrains.codeWithMe.model.k.d(-3187940097730187171L, key);
                    try {
                        add.invoke(tips, addArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                Object[] addArgs = com.jetbrains.codeWithMe.model.k.a(secondaryTip);
                Method add = com.jetbrains.codeWithMe.model.k.d(-3187940097730187171L, key);
                try {
                    ((Boolean) add.invoke(tips, addArgs)).booleanValue();
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            if (key >= 0L && tips == null) {
                Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(17);
                Method fail = com.jetbrains.codeWithMe.model.k.d(-3434566390398398086L, key);
                try {
                    fail.invoke(null, failArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            return tips;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the running application's info when an application exists. Otherwise, when the guard
     * is null, it falls back to ApplicationInfoImpl.getShadowInstance(). The result is cast to
     * ApplicationInfoEx, so an instance that does not implement that interface fails with
     * ClassCastException.
     */
    private static ApplicationInfoEx q_5(long key) {
        String[] flowGuard = x.q();
        ApplicationInfo info = null;
        if (ApplicationManager.getApplication() != null) {
            info = ApplicationInfo.getInstance();
        }
        if (flowGuard == null && info == null) {
            info = ApplicationInfoImpl.getShadowInstance();
        }
        return (ApplicationInfoEx) info;
    }

    // Throws IllegalArgumentException for a null parameter (0-13) or IllegalStateException for a null result (14-17).
    private static void E(int docIndex) {
        long key = 119437272250708L;
        String[] flowGuard = x.q();
        String format;
        // Indices 14 to 17 use one format string and every other index uses another, matching the
        // two exception types thrown at the end.
        switch (docIndex) {
            case 14:
            case 15:
            case 16:
            case 17:
                format = e(-1473226800 + -(char) -9070, 1473357870 - (char) -1270, (int) key);
                break;
            default:
                format = e(-1473226800 + -(char) -9069, 1473357870 - (char) -14, (int) key);
                break;
        }
        int size = docIndex;
        // With a null guard, the argument array has two slots for indices 14 to 17 and three for
        // all others.
        if (flowGuard == null) {
            switch (docIndex) {
                case 14:
                case 15:
                case 16:
                case 17:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        Object[] args = new Object[size];
        if (flowGuard == null) {
            // Indices for the same parameter share text: 1, 7 and 13 are the tunnel service
            // checks, 2 and 8 authHost, 3 and 9 the executor, and 5 and 10 the style argument.
            // Indices 0 and 6, the portal service checks in the two constructors, fall to the
            // default.
            switch (docIndex) {
                case 1:
                case 7:
                case 13:
                    args[0] = e(-1473226800 + -(char) -9056, 1473357870 - (char) -19046, (int) key);
                    break;
                case 2:
                case 8:
                    args[0] = e(-1473226800 + -(char) -9057, -1473357870 - -(char) -14604, (int) key);
                    break;
                case 3:
                case 9:
                    args[0] = e(-1473226800 + -(char) -9058, -1473357870 - -(char) -8358, (int) key);
                    break;
                case 4:
                    args[0] = e(-1473226800 + -(char) -9059, -1473357870 - -(char) -44, (int) key);
                    break;
                case 5:
                case 10:
                    args[0] = e(-1473226800 + -(char) -9060, -1473226800 + -(char) -6633, (int) key);
                    break;
                case 11:
                    args[0] = e(-1473226800 + -(char) -9061, 1473357870 - (char) -2230, (int) key);
                    break;
                case 12:
                    args[0] = e(-1473226800 + -(char) -9062, 1473357870 - (char) -16022, (int) key);
                    break;
                case 14:
                case 15:
                case 16:
                case 17:
                    args[0] = e(-1473226800 + -(char) -9063, -1473226800 + -(char) -9908, (int) key);
                    break;
                default:
                    args[0] = e(-1473226800 + -(char) -9071, 1473357870 - (char) -19269, (int) key);
                    break;
            }
        }
        // Indices 0 to 13 put one string in the second slot; indices 14 to 17 break out of the
        // switch and get a different string instead.
        secondSlot: {
            switch (docIndex) {
                case 14:
                case 15:
                case 16:
                case 17:
                    break;
                default:
                    args[1] = e(-1473226800 + -(char) -9048, -1473226800 + -(char) -1575, (int) key);
                    if (flowGuard != null) {
                        break;
                    }
                    break secondSlot;
            }
            args[1] = e(-1473226800 + -(char) -9049, 1473357870 - (char) -2139, (int) key);
        }
        // Third slot: most indices take one string; index 11 breaks out of the switch to the next
        // string; 12 and 13 break out of fallback to a third string; and 14 to 17 leave the slot
        // unset, because their array has only two slots.
        thirdSlot: {
            fallback: {
                switch (docIndex) {
                    case 11:
                        break;
                    case 12:
                    case 13:
                        break fallback;
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        break thirdSlot;
                    default:
                        args[2] = e(-1473226800 + -(char) -9050, -1473357870 - -(char) -450, (int) key);
                        if (flowGuard != null) {
                            break;
                        }
                        break thirdSlot;
                }
                args[2] = e(-1473226800 + -(char) -9051, 1473357870 - (char) -22186, (int) key);
                if (flowGuard == null) {
                    break thirdSlot;
                }
            }
            args[2] = e(-1473226800 + -(char) -9052, -1473226800 + -(char) -7620, (int) key);
        }
        // String.format ignores arguments beyond those the format string uses, so extra slots do
        // no harm.
        String message = String.format(format, args);
        // Every path throws, so callers never continue after E: null results raise
        // IllegalStateException and null parameters raise IllegalArgumentException.
        switch (docIndex) {
            case 14:
            case 15:
            case 16:
            case 17:
                throw new IllegalStateException(message);
            default:
                throw new IllegalArgumentException(message);
        }
    }

    // Decodes and caches one entry of the string table.
    private static String e(int id, int seed, int key) {
        // The slot is the low 16 bits of id ^ key ^ 0x26c and must land in 0 to 20 for the
        // 21-entry tables. For example, id 0x26d with key 0 gives slot 1.
        int slot = (id ^ key ^ 0x26c) & 0xffff;
        // Decoding happens only on the first request for a slot; later calls return the cached
        // string.
        if (n[slot] == null) {
            char[] chars = m[slot].toCharArray();
            int offset;
            // The low byte of the encoded string's first char selects an offset from this fixed
            // table; values 0 to 254 are listed explicitly and 255 falls to the default.
            switch (chars[0] & 0xff) {
                case 0: offset = 93; break;
                case 1: offset = 178; break;
                case 2: offset = 78; break;
                case 3: offset = 155; break;
                case 4: offset = 79; break;
                case 5: offset = 167; break;
                case 6: offset = 162; break;
                case 7: offset = 77; break;
                case 8: offset = 235; break;
                case 9: offset = 234; break;
                case 10: offset = 130; break;
                case 11: offset = 34; break;
                case 12: offset = 252; break;
                case 13: offset = 128; break;
                case 14: offset = 106; break;
                case 15: offset = 114; break;
                case 16: offset = 253; break;
                case 17: offset = 144; break;
                case 18: offset = 250; break;
                case 19: offset = 99; break;
                case 20: offset = 123; break;
                case 21: offset = 160; break;
                case 22: offset = 159; break;
                case 23: offset = 201; break;
                case 24: offset = 20; break;
                case 25: offset = 135; break;
                case 26: offset = 247; break;
                case 27: offset = 232; break;
                case 28: offset = 187; break;
                case 29: offset = 84; break;
                case 30: offset = 71; break;
                case 31: offset = 50; break;
                case 32: offset = 104; break;
                case 33: offset = 239; break;
                case 34: offset = 249; break;
                case 35: offset = 127; break;
                case 36: offset = 14; break;
                case 37: offset = 74; break;
                case 38: offset = 163; break;
                case 39: offset = 6; break;
                case 40: offset = 194; break;
                case 41: offset = 132; break;
                case 42: offset = 80; break;
                case 43: offset = 27; break;
                case 44: offset = 218; break;
                case 45: offset = 85; break;
                case 46: offset = 117; break;
                case 47: offset = 170; break;
                case 48: offset = 59; break;
                case 49: offset = 11; break;
                case 50: offset = 148; break;
                case 51: offset = 236; break;
                case 52: offset = 30; break;
                case 53: offset = 43; break;
                case 54: offset = 220; break;
                case 55: offset = 215; break;
                case 56: offset = 109; break;
                case 57: offset = 255; break;
                case 58: offset = 131; break;
                case 59: offset = 82; break;
                case 60: offset = 248; break;
                case 61: offset = 16; break;
                case 62: offset = 38; break;
                case 63: offset = 100; break;
                case 64: offset = 223; break;
                case 65: offset = 181; break;
                case 66: offset = 192; break;
                case 67: offset = 76; break;
                case 68: offset = 116; break;
                case 69: offset = 94; break;
                case 70: offset = 92; break;
                case 71: offset = 54; break;
                case 72: offset = 196; break;
                case 73: offset = 245; break;
                case 74: offset = 73; break;
                case 75: offset = 51; break;
                case 76: offset = 151; break;
                case 77: offset = 17; break;
                case 78: offset = 200; break;
                case 79: offset = 243; break;
                case 80: offset = 193; break;
                case 81: offset = 87; break;
                case 82: offset = 41; break;
                case 83: offset = 214; break;
                case 84: offset = 57; break;
                case 85: offset = 36; break;
                case 86: offset = 203; break;
                case 87: offset = 42; break;
                case 88: offset = 149; break;
                case 89: offset = 44; break;
                case 90: offset = 169; break;
                case 91: offset = 198; break;
                case 92: offset = 68; break;
                case 93: offset = 112; break;
                case 94: offset = 186; break;
                case 95: offset = 138; break;
                case 96: offset = 13; break;
                case 97: offset = 174; break;
                case 98: offset = 212; break;
                case 99: offset = 217; break;
                case 100: offset = 184; break;
                case 101: offset = 241; break;
                case 102: offset = 72; break;
                case 103: offset = 35; break;
                case 104: offset = 22; break;
                case 105: offset = 165; break;
                case 106: offset = 175; break;
                case 107: offset = 53; break;
                case 108: offset = 105; break;
                case 109: offset = 120; break;
                case 110: offset = 171; break;
                case 111: offset = 230; break;
                case 112: offset = 118; break;
                case 113: offset = 52; break;
                case 114: offset = 140; break;
                case 115: offset = 95; break;
                case 116: offset = 172; break;
                case 117: offset = 47; break;
                case 118: offset = 222; break;
                case 119: offset = 9; break;
                case 120: offset = 56; break;
                case 121: offset = 115; break;
                case 122: offset = 110; break;
                case 123: offset = 75; break;
                case 124: offset = 147; break;
                case 125: offset = 24; break;
                case 126: offset = 180; break;
                case 127: offset = 107; break;
                case 128: offset = 197; break;
                case 129: offset = 221; break;
                case 130: offset = 152; break;
                case 131: offset = 209; break;
                case 132: offset = 233; break;
                case 133: offset = 58; break;
                case 134: offset = 153; break;
                case 135: offset = 15; break;
                case 136: offset = 48; break;
                case 137: offset = 146; break;
                case 138: offset = 98; break;
                case 139: offset = 37; break;
                case 140: offset = 141; break;
                case 141: offset = 121; break;
                case 142: offset = 176; break;
                case 143: offset = 88; break;
                case 144: offset = 69; break;
                case 145: offset = 91; break;
                case 146: offset = 228; break;
                case 147: offset = 33; break;
                case 148: offset = 62; break;
                case 149: offset = 64; break;
                case 150: offset = 154; break;
                case 151: offset = 39; break;
                case 152: offset = 173; break;
                case 153: offset = 90; break;
                case 154: offset = 202; break;
                case 155: offset = 122; break;
                case 156: offset = 164; break;
                case 157: offset = 231; break;
                case 158: offset = 1; break;
                case 159: offset = 97; break;
                case 160: offset = 83; break;
                case 161: offset = 205; break;
                case 162: offset = 96; break;
                case 163: offset = 150; break;
                case 164: offset = 254; break;
                case 165: offset = 225; break;
                case 166: offset = 10; break;
                case 167: offset = 8; break;
                case 168: offset = 119; break;
                case 169: offset = 238; break;
                case 170: offset = 166; break;
                case 171: offset = 46; break;
                case 172: offset = 246; break;
                case 173: offset = 227; break;
                case 174: offset = 240; break;
                case 175: offset = 102; break;
                case 176: offset = 213; break;
                case 177: offset = 204; break;
                case 178: offset = 32; break;
                case 179: offset = 45; break;
                case 180: offset = 188; break;
                case 181: offset = 242; break;
                case 182: offset = 208; break;
                case 183: offset = 182; break;
                case 184: offset = 158; break;
                case 185: offset = 3; break;
                case 186: offset = 139; break;
                case 187: offset = 61; break;
                case 188: offset = 210; break;
                case 189: offset = 226; break;
                case 190: offset = 224; break;
                case 191: offset = 191; break;
                case 192: offset = 190; break;
                case 193: offset = 55; break;
                case 194: offset = 101; break;
                case 195: offset = 12; break;
                case 196: offset = 237; break;
                case 197: offset = 206; break;
                case 198: offset = 28; break;
                case 199: offset = 137; break;
                case 200: offset = 111; break;
                case 201: offset = 7; break;
                case 202: offset = 195; break;
                case 203: offset = 129; break;
                case 204: offset = 183; break;
                case 205: offset = 157; break;
                case 206: offset = 207; break;
                case 207: offset = 23; break;
                case 208: offset = 168; break;
                case 209: offset = 133; break;
                case 210: offset = 0; break;
                case 211: offset = 49; break;
                case 212: offset = 124; break;
                case 213: offset = 219; break;
                case 214: offset = 244; break;
                case 215: offset = 108; break;
                case 216: offset = 251; break;
                case 217: offset = 89; break;
                case 218: offset = 26; break;
                case 219: offset = 229; break;
                case 220: offset = 40; break;
                case 221: offset = 21; break;
                case 222: offset = 156; break;
                case 223: offset = 86; break;
                case 224: offset = 65; break;
                case 225: offset = 5; break;
                case 226: offset = 136; break;
                case 227: offset = 185; break;
                case 228: offset = 25; break;
                case 229: offset = 19; break;
                case 230: offset = 66; break;
                case 231: offset = 134; break;
                case 232: offset = 199; break;
                case 233: offset = 179; break;
                case 234: offset = 189; break;
                case 235: offset = 29; break;
                case 236: offset = 142; break;
                case 237: offset = 31; break;
                case 238: offset = 4; break;
                case 239: offset = 103; break;
                case 240: offset = 143; break;
                case 241: offset = 211; break;
                case 242: offset = 18; break;
                case 243: offset = 70; break;
                case 244: offset = 216; break;
                case 245: offset = 63; break;
                case 246: offset = 113; break;
                case 247: offset = 67; break;
                case 248: offset = 161; break;
                case 249: offset = 60; break;
                case 250: offset = 2; break;
                case 251: offset = 145; break;
                case 252: offset = 125; break;
                case 253: offset = 81; break;
                case 254: offset = 126; break;
                default: offset = 177; break;
            }
            // Mixing seed with key means the same slot decodes differently for different seed and
            // key pairs.
            int mixed = seed ^ key;
            // The low byte minus the offset, wrapped into 0 to 255: a low byte of 10 with an
            // offset of 50 gives -40, which becomes 216.
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The second byte of the mixed value gives the starting key for odd positions in the
            // same way.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions each keep their own rolling key. After each char the key is
            // rotated right by 3 within 8 bits and XORed with the char just decoded, so every
            // position depends on all earlier chars of the same parity. A key of 0x01 rotates to
            // 0x20, and XOR with a decoded 'A' (0x41) gives 0x61.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached, so later calls with the same slot return this same instance.
            n[slot] = new String(chars).intern();
        }
        return n[slot];
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
