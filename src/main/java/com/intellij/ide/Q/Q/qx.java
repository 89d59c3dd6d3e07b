/*
 * Runs provider-backed operations in the background and returns CompletableFuture results, using
 * providers picked by type from a collection that a delegate returns at construction. Each public
 * operation checks that the provider type it needs was found; when it is missing it logs an error
 * and returns the future a static call builds from a new X. Otherwise, after any extra checks, it
 * wraps its work in a ThrowableComputable and passes it with a key to a call on this shaped like
 * the private q(ThrowableComputable, long), which runs it on the shared executor and completes the
 * future. Collaborators are reached through Method objects from k.d invoked with argument arrays
 * from k.a. InvocationTargetException is unwrapped so the underlying exception propagates, and
 * caught Throwables are rethrown unchecked by sneakyThrow. Log and argument-error texts come from
 * a static string table decoded on first use by a(int, int, int).
 */
package com.intellij.ide.Q.Q;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.Q.a.Q6;
import com.intellij.ide.Q.a.Qu;
import com.intellij.ide.Q.a.qE;
import com.intellij.ide.Q.a.qf;
import com.intellij.ide.Q.a.v0;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.jbaccount.M.Q;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One instance holds the executor, the constructor arguments and up to four typed providers, all
 * final, so the provider lookup done in the constructor is the only one. Public methods are
 * reentrant in the sense that each call builds its own request and future; nothing in this class
 * serializes concurrent calls.
 */
public class qx {
    /**
     * Assigned only inside the static initializer, right after the string table b is published, so
     * any code that runs during class initialization before that point would see it null.
     */
    private static final Logger Q;
    /**
     * Obtained in the constructor from AppExecutorUtil.getAppExecutorService(); the work
     * computables built by the public methods end up on an executor read from this instance by the
     * private q(ThrowableComputable, long).
     */
    @NotNull
    private final ExecutorService q;
    /**
     * Client passed to the constructor; a null value is rejected through q(0) before this field is
     * assigned, so a constructed instance never holds null here.
     */
    @NotNull
    private final com.intellij.ide.Q.q.R t;
    /**
     * Delegate asked once, in the constructor, for the collection from which the four provider
     * fields are picked; null is rejected through q(1) first.
     */
    @NotNull
    private final D X;
    /**
     * Service locator passed to the constructor and also handed, inside the argument array, to the
     * reflective call on the delegate; null is rejected through q(2).
     */
    @NotNull
    private final com.intellij.ide.Q.S a;
    /**
     * First element of the delegate's collection that is a qj, or null when none is. Q(List,
     * long), q(List, long), q(Q6, long) and v(long) refuse to schedule work while the qj value
     * they read is null.
     */
    @Nullable
    private final com.intellij.ide.Q.a.qj M;
    /**
     * First element of the delegate's collection that is a q3, or null; q(long) and q(long,
     * String) return early with a logged error when the q3 value they read is null.
     */
    @Nullable
    private final com.intellij.ide.Q.a.q3 v;
    /**
     * First element of the delegate's collection that is a qE, or null; q(String, long, Runnable)
     * is the operation gated on it.
     */
    @Nullable
    private final qE E;
    /**
     * First element of the delegate's collection that is a qZ, or null; Q(long) is the operation
     * gated on it.
     */
    @Nullable
    private final com.intellij.ide.Q.a.qZ A;
    // Encoded strings and their decoded cache.
    private static final String[] b;
    /**
     * Same length, 18, as b; a null slot means a(int, int, int) has not yet decoded that entry,
     * and once filled a slot is reused by every later call that maps to it.
     */
    private static final String[] c;

    // Decodes the packed string table and creates the logger.
    static {
        // The table holds 18 entries, the same size as the cache c allocated at the end; index
        // counts how many entries both passes have stored so far.
        String[] table = new String[18];
        int index = 0;
        String packed = "";
        // packedLength is the bound the chunk walk stops at. chunkLength holds the length of the
        // current chunk as a char value; after each chunk it is refreshed from the character that
        // follows it in the packed text.
        int packedLength = ""
                .length();
        char chunkLength = '0';
        // Each chunk is followed by one character giving the next chunk's length, and every round
        // begins with pos++ to step over that length character, so pos starts one position before
        // the first chunk.
        int pos = -1;
        chunks: while (true) {
            // mode is the XOR key for the current pass: it is reset to 4 each time the outer loop
            // restarts in the first pass and set to 46 when the walk switches to the second
            // source.
            int mode = 4;
            pos++;
            String chunk = packed.substring(pos, pos + chunkLength);
            // phase records which pass is running: -1 for the first pass, 0 for the second, and it
            // decides which switch branch stores the finished chunk.
            int phase = -1;
            while (true) {
                int currentPhase = phase;
                int phaseCopy = phase;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int charPos = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mask = mode;
                int decoding;
                // decoding chooses which half of the inner loop runs next: 1 checks whether all
                // characters of the chunk are done, 0 transforms the character at charPos. A chunk
                // longer than one character starts with the check, which immediately hands over to
                // the transform.
                if (charCount <= 1) {
                    decoding = 0;
                } else {
                    decoding = 1;
                }
                while (true) {
                    if (decoding != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int maskCopy = mask;
                        limit = limitCopy;
                        // When charPos has reached the chunk length, every character has been
                        // transformed in place, so the buffer is turned into an interned String
                        // and stored at the next table index.
                        if (limitCopy <= charPos) {
                            String decoded = new String(buffer).intern();
                            int limitAfter = limit;
                            // The branch depends on the pass that produced the chunk: the first
                            // pass uses the default branch, the second pass uses case 0.
                            switch (currentPhase) {
                                case 0:
                                    table[index++] = decoded;
                                    // Second pass with chunks left: read the next length and leave
                                    // the switch, falling through to the set-up code below that
                                    // stays in pass two. With none left the table is published as
                                    // b, the 18-slot cache is created and the logger is obtained,
                                    // then the whole walk ends.
                                    if ((pos += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(pos);
                                        break;
                                    }
                                    b = table;
                                    c = new String[18];
                                    Q = Logger.getInstance(qx.class);
                                    break chunks;
                                default:
                                    // First pass with chunks left: read the next length and
                                    // restart the outer loop, which resets mode to 4 and phase to
                                    // -1 for the next chunk.
                                    table[index++] = decoded;
                                    if ((pos += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(pos);
                                        continue chunks;
                                    }
                                    // First pass exhausted: switch to the second packed source,
                                    // starting with a chunk length of 16 and pos one before its
                                    // first chunk, then fall out of the switch to begin pass two.
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0010';
                                    pos = -1;
                                    break;
                            }
                            // Sets up the next second-pass chunk with key 46; phase 0 routes its
                            // completion to case 0, and the break leaves the innermost loop so the
                            // middle loop rebuilds its char buffer from the new chunk.
                            mode = 46;
                            pos++;
                            chunk = packed.substring(pos, pos + chunkLength);
                            phase = 0;
                            break;
                        }
                        // Not finished yet, so hand control to the transform half for the
                        // character at charPos.
                        decoding = 0;
                        continue;
                    }
                    int key = mask;
                    char[] target = buffer;
                    int slot = charPos;
                    while (true) {
                        char[] targetCopy = target;
                        int slotCopy = slot;
                        int keyCopy = key;
                        char current = target[slot];
                        int salt;
                        // The salt cycles with period 7 over the character position, so positions
                        // 0 and 7 use the same value. For example with mode 4 at position 1 the
                        // character is XORed with 4 ^ 21, which is 17.
                        switch (charPos % 7) {
                            case 0:
                                salt = 59;
                                break;
                            case 1:
                                salt = 21;
                                break;
                            case 2:
                                salt = 50;
                                break;
                            case 3:
                                salt = 28;
                                break;
                            case 4:
                                salt = 55;
                                break;
                            case 5:
                                salt = 82;
                                break;
                            default:
                                salt = 106;
                                break;
                        }
                        // XOR with (mode ^ salt) is its own inverse, so applying the same pass to
                        // its output would restore the input; each character is transformed
                        // exactly once before the bounds check runs again.
                        targetCopy[slotCopy] = (char) (current ^ (keyCopy ^ salt));
                        charPos++;
                        // mask is the current mode, 4 or 46 here, both non-zero, so after each
                        // character control returns to the bounds check rather than looping on the
                        // same slot.
                        if (mask != 0) {
                            decoding = 1;
                            break;
                        }
                        key = mask;
                        target = buffer;
                        slot = mask;
                    }
                }
            }
        }
    }

    /**
     * Builds the instance from its collaborators and, through the delegate, selects the four
     * optional providers; the three int and short parameters are used only to form the key that
     * selects and parameterizes the reflective delegate call.
     */
    public qx(@NotNull int id, @NotNull com.intellij.ide.Q.q.R client, @NotNull int flag2, @NotNull D delegate,
            short hostName, @NotNull com.intellij.ide.Q.S serviceLocator) {
        try {
            // Packs the three parts into one long: id in bits 32 and up, the low 16 bits of flag2
            // in bits 16 to 31, and the low 16 bits of hostName in bits 0 to 15. For example id 1,
            // flag2 2 and hostName 3 give 0x1_0002_0003; a hostName of -1 contributes 0xFFFF
            // because the shifts drop its sign bits.
            long key = (long) id << 32 | (long) flag2 << 48 >>> 32 | (long) hostName << 48 >>> 48;
            // The key passed inside the argument array is a fixed XOR of the packed key, so the
            // call selector and the call argument use related but different values.
            long argsKey = key ^ 0x26789362fee4L;
            // Each null check calls q(int), which ends by throwing IllegalArgumentException, so
            // the field assignments below run only when all three references are non-null; the
            // index (0, 1 or 2) selects the message arguments.
            if (client == null) {
                q(0);
            }
            if (delegate == null) {
                q(1);
            }
            if (serviceLocator == null) {
                q(2);
            }
            // Taken before anything else is stored so that the executor field is set even though
            // the delegate call below may still throw.
            q = AppExecutorUtil.getAppExecutorService();
            this.t = client;
            X = delegate;
            this.a = serviceLocator;
            // The delegate is invoked reflectively with an argument array built from the service
            // locator and argsKey; the result must be a Collection because it is cast straight
            // away.
            Object[] args = com.jetbrains.codeWithMe.model.k.a(serviceLocator, argsKey);
            Method method = com.jetbrains.codeWithMe.model.k.d(-1144671927438631057L, key);
            Collection collection;
            try {
                collection = (Collection) method.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                // Unwrapping the target exception means a failure inside the delegate surfaces as
                // the delegate's own exception rather than the reflection wrapper.
                throw e.getTargetException();
            }
            Collection elements = collection;
            // ContainerUtil.find returns the first element accepted by the predicate or null, so
            // when the collection holds several elements of one type only the first is kept, and a
            // single element implementing several of these types fills several fields.
            v = (com.intellij.ide.Q.a.q3) ContainerUtil.find(elements,
                    element -> lambda$made$17((com.intellij.ide.Q.g) element));
            M = (com.intellij.ide.Q.a.qj) ContainerUtil.find(elements,
                    element -> lambda$made$16((com.intellij.ide.Q.g) element));
            E = (qE) ContainerUtil.find(elements, element -> lambda$made$15((com.intellij.ide.Q.g) element));
            A = (com.intellij.ide.Q.a.qZ) ContainerUtil.find(elements,
                    element -> lambda$made$14((com.intellij.ide.Q.g) element));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions from the reflective calls without declaring
            // them, so construction fails with the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Validates a list and the current state before scheduling a request built from that list. The
     * returned future comes from one of three early exits, or from the scheduled computation when
     * the qj value is present, the list test yields true and the state equals the expected
     * constant.
     */
    public CompletableFuture Q(List list, long key) {
        try {
            // Every sub-key is the caller's key XORed with a fixed constant, so one
            // caller-supplied key drives all reflective calls and argument values in this method.
            long messageKey = key ^ 0x11f83e3f1e15L;
            long stateKey = key ^ 0x3d2dad4c63e3L;
            // Splits a 48-bit value into three parts: for 0x1234_5678_9ABC the high part is
            // 0x1234, the middle part 0x5678 and the low part 0x9ABC, the inverse of the packing
            // done in the constructor.
            int stateKeyHigh = (int) (stateKey >>> 32);
            int stateKeyMiddle = (int) (stateKey << 32 >>> 48);
            int stateKeyLow = (int) (stateKey << 48 >>> 48);
            long dataKey = key ^ 0x54fe150c2d27L;
            long requestKey = key ^ 0x4a290ab981b7L;
            int requestKeyHigh = (int) (requestKey >>> 32);
            int requestKeyMiddle = (int) (requestKey << 32 >>> 48);
            int requestKeyLow = (int) (requestKey << 48 >>> 48);
            long asyncKey = key ^ 0x12081430753dL;
            // When S.q() yields null the whole check sequence is skipped and the method takes the
            // failed exit, returning the future built from a new X.
            String token = S.q();
            failed: {
                InvocationTargetException invocationError;
                IllegalStateException stateError;
                invocationFailed: {
                    Object result;
                    evaluated: {
                        providerPresent: {
                            IllegalStateException error;
                            try {
                                if (token == null) {
                                    break failed;
                                }
                                // Reads the qj-typed value through k.c(...).get(this); the next
                                // checks decide whether it is present.
                                result = (com.intellij.ide.Q.a.qj) com.jetbrains.codeWithMe.model.k.c(-8038265227946657428L,
                                        key).get(this);
                                // Only a positive key leads to the provider check; the normal path
                                // depends on the caller supplying such a key.
                                if (key <= 0L) {
                                    break evaluated;
                                }
                                if (result != null) {
                                    break providerPresent;
                                }
                            } catch (IllegalStateException caught) {
                                // The catch chain passes the exception through a(Throwable), which
                                // returns it unchanged, so the same IllegalStateException instance
                                // ends up rethrown.
                                try {
                                    throw a(caught);
                                } catch (IllegalStateException rethrown) {
                                    error = rethrown;
                                    throw a(error);
                                }
                            }
                            // Missing provider: logs an IllegalStateException carrying a decoded
                            // message through a Logger read statically, then leaves via the failed
                            // label so the caller still receives a future instead of an exception.
                            try {
                                ((Logger) com.jetbrains.codeWithMe.model.k.c(-8038186251041316360L, key).get(null))
                                        .error(new IllegalStateException(a(-1536009330 - -28196, 1536009330 - 24033,
                                        (int) key)));
                                break failed;
                            } catch (IllegalStateException caught) {
                                error = caught;
                            }
                            throw a(error);
                        }
                        try {
                            // Invokes a method on the caller's list with a single decoded-string
                            // argument; its result is later cast to Boolean, so the call selected
                            // here has to return one.
                            Object[] args = com.jetbrains.codeWithMe.model.k.a(a(-1536009330 - -28197,
                                    -1536009330 - -13736, (int) key));
                            Method method = com.jetbrains.codeWithMe.model.k.d(-8011317972388806330L, key);
                            try {
                                result = method.invoke(list, args);
                            } catch (InvocationTargetException ex) {
                                // The wrapper is kept so the code after the invocationFailed block
                                // can rethrow its target exception.
                                invocationError = ex;
                                break invocationFailed;
                            }
                        } catch (IllegalStateException ex) {
                            stateError = ex;
                            throw a(stateError);
                        }
                    }
                    try {
                        boolean contained;
                        try {
                            // The condition is constant false; the statement only makes the
                            // following catch of InvocationTargetException legal.
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            contained = (Boolean) result;
                        } catch (InvocationTargetException ex) {
                            invocationError = ex;
                            break invocationFailed;
                        }
                        // A false list test ends the method without scheduling anything: a message
                        // is formatted by a static call from decoded text and messageKey, and the
                        // future returned is the one the static call selected by the same key as
                        // the failed exit produces from an IllegalStateException with that
                        // message.
                        if (!contained) {
                            Object[] args = com.jetbrains.codeWithMe.model.k.a(a(-1536009330 - -28194, 1536009330 - 31528,
                                    (int) key), messageKey, new Object[0]);
                            Method method = com.jetbrains.codeWithMe.model.k.d(-7804611738599281614L, key);
                            String message;
                            try {
                                message = (String) method.invoke(null, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(new IllegalStateException(message));
                            Method failMethod = com.jetbrains.codeWithMe.model.k.d(-8028329969475833069L, key);
                            try {
                                return (CompletableFuture) failMethod.invoke(null, failArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                    } catch (IllegalStateException ex) {
                        stateError = ex;
                        throw a(stateError);
                    }
                    try {
                        // Second gate: the state obtained from the service read off this is
                        // compared by reference with a static constant, so only that exact
                        // instance lets the request through; any other value, including null,
                        // returns an exceptional-message future.
                        Object service = com.jetbrains.codeWithMe.model.k.c(-8038654701775032962L, key).get(this);
                        Object[] args = com.jetbrains.codeWithMe.model.k.a(stateKeyHigh, stateKeyMiddle, (short) stateKeyLow);
                        Method method = com.jetbrains.codeWithMe.model.k.d(-7823572585720872975L, key);
                        com.intellij.ide.Q.q.F state;
                        try {
                            state = (com.intellij.ide.Q.q.F) method.invoke(service, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        if (state != (com.intellij.ide.Q.q.F) com.jetbrains.codeWithMe.model.k.c(-7807952188340651732L, key)
                                .get(null)) {
                            // Same failure shape as the list test, with a different decoded
                            // message, so callers distinguish the two cases only by message text.
                            Object[] messageArgs = com.jetbrains.codeWithMe.model.k.a(a(-1536009330 - -28195,
                                    1536009330 - 11890, (int) key), messageKey, new Object[0]);
                            Method messageMethod = com.jetbrains.codeWithMe.model.k.d(-7804611738599281614L, key);
                            String message;
                            try {
                                message = (String) messageMethod.invoke(null, messageArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(new IllegalStateException(message));
                            Method failMethod = com.jetbrains.codeWithMe.model.k.d(-8028329969475833069L, key);
                            try {
                                return (CompletableFuture) failMethod.invoke(null, failArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        }
                    } catch (IllegalStateException ex) {
                        throw a(ex);
                    }
                    // Data for the request is fetched from the same service that supplied the
                    // state, after both gates passed, so a failing gate never triggers this call.
                    Object service = com.jetbrains.codeWithMe.model.k.c(-8038654701775032962L, key).get(this);
                    Object[] args = com.jetbrains.codeWithMe.model.k.a(dataKey);
                    Method method = com.jetbrains.codeWithMe.model.k.d(-7803094587033681715L, key);
                    V data;
                    try {
                        data = (V) method.invoke(service, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The request bundles the fetched data, the three parts of requestKey, a
                    // static v0 value and the caller's list exactly as given.
                    com.intellij.ide.Q.a.qF request = new com.intellij.ide.Q.a.qF(data, requestKeyHigh,
                            (v0) com.jetbrains.codeWithMe.model.k.c(-7823931822708994579L, key).get(null), requestKeyMiddle, list,
                            (short) requestKeyLow);
                    // Runs later on the executor: submits the request to a target read off this,
                    // then computes the result through a call on this that takes that target and a
                    // key, the same shape as the private q(g, long), which returns null when no
                    // entry is found.
                    Object[] taskArgs = com.jetbrains.codeWithMe.model.k.a((ThrowableComputable) () -> {
                        long lambdaKey = 90991141138744L;
                        long submitKey = lambdaKey ^ 0x4e156b99fcd7L;
                        long resultKey = lambdaKey ^ 0x48cbe7edf92eL;
                        Object target = com.jetbrains.codeWithMe.model.k.c(3720822571508882109L, lambdaKey).get(this);
                        Object[] submitArgs = com.jetbrains.codeWithMe.model.k.a(request, submitKey);
                        Method submitMethod = com.jetbrains.codeWithMe.model.k.d(3509683672374319588L, lambdaKey);
                        try {
                            submitMethod.invoke(target, submitArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] resultArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(3720822571508882109L,
                                lambdaKey).get(this), resultKey);
                        Method resultMethod = com.jetbrains.codeWithMe.model.k.d(3720688809626282167L, lambdaKey);
                        try {
                            return (Q) resultMethod.invoke(this, resultArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }, asyncKey);
                    // Hands the computable and asyncKey to a call on this; the CompletableFuture
                    // it returns is what the caller receives, normally before the computable has
                    // run.
                    Method asyncMethod = com.jetbrains.codeWithMe.model.k.d(-8037982097042485897L, key);
                    try {
                        return (CompletableFuture) asyncMethod.invoke(this, taskArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                // Reached only after a reflective call failed: the wrapped exception is rethrown,
                // and an IllegalStateException is passed through a(Throwable) before being thrown
                // again.
                try {
                    throw invocationError.getTargetException();
                } catch (IllegalStateException ex) {
                    stateError = ex;
                }
                throw a(stateError);
            }
            // Early exit used when S.q() yields null or the qj value is missing: the static call
            // selected here turns a new X into the returned future.
            Object[] args = com.jetbrains.codeWithMe.model.k.a(new X());
            Method method = com.jetbrains.codeWithMe.model.k.d(-8028329969475833069L, key);
            try {
                return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Schedules a computation that reads a state from a shared target, applies it back with a key,
     * produces a Q node and then runs a cleanup step; it is gated only on the q3 value being
     * present.
     */
    public CompletableFuture q(long key) {
        try {
            long asyncKey = key ^ 0x28a1e274a653L;
            String token = S.q();
            qx owner;
            checked: {
                providerPresent: {
                    IllegalStateException error;
                    try {
                        owner = this;
                        // When S.q() yields null the provider check is skipped and the computation
                        // is scheduled directly.
                        if (token == null) {
                            break checked;
                        }
                        // A non-null q3 value read off this skips the logging branch and leads to
                        // scheduling.
                        if ((com.intellij.ide.Q.a.q3) com.jetbrains.codeWithMe.model.k.c(4836167368662322834L, key)
                                .get(owner) != null) {
                            break providerPresent;
                        }
                    } catch (IllegalStateException caught) {
                        try {
                            throw a(caught);
                        } catch (IllegalStateException rethrown) {
                            error = rethrown;
                            throw a(error);
                        }
                    }
                    // Missing q3 value: logs an IllegalStateException with a decoded message and
                    // returns the future a static call builds from a new X, without scheduling
                    // anything.
                    try {
                        ((Logger) com.jetbrains.codeWithMe.model.k.c(4835910080367178390L, key).get(null))
                                .error(new IllegalStateException(a(1379249610 + 27918, -1379249610 + -(char) -28871,
                                (int) key)));
                        Object[] args = com.jetbrains.codeWithMe.model.k.a(new X());
                        Method method = com.jetbrains.codeWithMe.model.k.d(4898683585613127805L, key);
                        try {
                            return (CompletableFuture) method.invoke(null, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (IllegalStateException caught) {
                        error = caught;
                    }
                    throw a(error);
                }
                owner = this;
            }
            // The computation reads the same value through k.c twice, once as the source of the
            // state and once as the target it is applied to.
            Object[] args = com.jetbrains.codeWithMe.model.k.a((ThrowableComputable) () -> {
                long lambdaKey = 7720768678034L;
                long stateKey = lambdaKey ^ 0x668688583da5L;
                int stateKeyHigh = (int) (stateKey >>> 32);
                int stateKeyMiddle = (int) (stateKey << 32 >>> 48);
                int stateKeyLow = (int) (stateKey << 48 >>> 48);
                long applyKey = lambdaKey ^ 0x29ed34b934b3L;
                long resultKey = lambdaKey ^ 0x1d0fc0e46084L;
                long cleanupKey = lambdaKey ^ 0x5fc689273f7bL;
                Object target = com.jetbrains.codeWithMe.model.k.c(-6194499236333164665L, lambdaKey).get(this);
                Object source = com.jetbrains.codeWithMe.model.k.c(-6194499236333164665L, lambdaKey).get(this);
                // The state key is split into its high 32 bits and two 16-bit parts before being
                // passed, matching the three-part argument form used throughout this class.
                Object[] stateArgs = com.jetbrains.codeWithMe.model.k.a(stateKeyHigh, stateKeyMiddle, (short) stateKeyLow);
                Method stateMethod = com.jetbrains.codeWithMe.model.k.d(-6261285073053202598L, lambdaKey);
                Object state;
                try {
                    state = stateMethod.invoke(source, stateArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The state read a moment earlier is fed back into the target together with
                // applyKey, so it has to be applied before the result step reads from the target.
                Object[] applyArgs = com.jetbrains.codeWithMe.model.k.a(applyKey, state);
                Method applyMethod = com.jetbrains.codeWithMe.model.k.d(-6204664153034479809L, lambdaKey);
                try {
                    applyMethod.invoke(target, applyArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The result comes from a call on this taking the target and a key, shaped like
                // the private q(g, long); it can be null.
                Object[] resultArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(-6194499236333164665L,
                        lambdaKey).get(this), resultKey);
                Method resultMethod = com.jetbrains.codeWithMe.model.k.d(-6194456069402382051L, lambdaKey);
                Q result;
                try {
                    result = (Q) resultMethod.invoke(this, resultArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Q node = result;
                // Cleanup runs only after a result was produced; if an earlier step throws, the
                // cleanup call is skipped and the exception reaches the future.
                Object[] cleanupArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(-6194499236333164665L,
                        lambdaKey).get(this), cleanupKey);
                Method cleanupMethod = com.jetbrains.codeWithMe.model.k.d(-6192923399023535293L, lambdaKey);
                try {
                    cleanupMethod.invoke(this, cleanupArgs);
                    return node;
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }, asyncKey);
            // Schedules the computable with asyncKey through a call on this and returns its
            // CompletableFuture.
            Method method = com.jetbrains.codeWithMe.model.k.d(4836130939171085849L, key);
            qx receiver = owner;
            try {
                return (CompletableFuture) method.invoke(receiver, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Collects the elements derived from provider, maps each to a Q, keeps those of type i whose
     * setting is TRUE, and for each kept element opens a browser URL built from provider and this
     * object.
     */
    private void q(com.intellij.ide.Q.a.q3 provider, long key) {
        try {
            // A static call turns the provider into an object that is then given, in turn, a
            // mapping Function, a Predicate and a Consumer.
            Object[] args = com.jetbrains.codeWithMe.model.k.a(provider);
            Method method = com.jetbrains.codeWithMe.model.k.d(-7603927485951586965L, key);
            Object items;
            try {
                items = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Maps each q3 element to its Q through a no-argument getter; exceptions inside are
            // rethrown unchecked so they leave the pipeline untouched.
            Object[] mapArgs = com.jetbrains.codeWithMe.model.k.a((Function<com.intellij.ide.Q.a.q3, Q>) element -> {
                try {
                    long lambdaKey = 106708777279120L;
                    Object[] noArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method getter = com.jetbrains.codeWithMe.model.k.d(-6983961254555862321L, lambdaKey);
                    try {
                        return (Q) getter.invoke(element, noArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method mapMethod = com.jetbrains.codeWithMe.model.k.d(-7604023406262632396L, key);
            Object mapped;
            try {
                mapped = mapMethod.invoke(items, mapArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Keeps an element only if it is an i whose settings value, looked up with valueKey
            // and a fresh qf, equals Boolean.TRUE; any other type yields false.
            Object[] filterArgs = com.jetbrains.codeWithMe.model.k.a((Predicate<Q>) node -> {
                try {
                    long lambdaKey = 15892999732810L;
                    long settingsKey = lambdaKey ^ 0x8695c85ab0cL;
                    long valueKey = lambdaKey ^ 0x423030fc885L;
                    String token = S.q();
                    boolean matches;
                    notMatched: {
                        Q candidate;
                        candidateReady: {
                            IllegalStateException error;
                            try {
                                candidate = node;
                                if (token == null) {
                                    break candidateReady;
                                }
                                // An element that is not an i jumps straight to the notMatched
                                // exit, which returns false without reading settings.
                                if (!(candidate instanceof com.intellij.ide.Q.a.i)) {
                                    break notMatched;
                                }
                            } catch (IllegalStateException caught) {
                                try {
                                    throw a(caught);
                                } catch (IllegalStateException rethrown) {
                                    error = rethrown;
                                    throw a(error);
                                }
                            }
                            try {
                                candidate = node;
                                break candidateReady;
                            } catch (IllegalStateException caught) {
                                error = caught;
                            }
                            throw a(error);
                        }
                        com.intellij.ide.Q.a.i typed = (com.intellij.ide.Q.a.i) candidate;
                        try {
                            // Boolean.TRUE.equals(value) is false for null and for non-Boolean
                            // values, so only an actual TRUE keeps the element.
                            Boolean expected = Boolean.TRUE;
                            Object[] settingsArgs = com.jetbrains.codeWithMe.model.k.a(settingsKey);
                            Method settingsMethod = com.jetbrains.codeWithMe.model.k.d(9157350860129339276L, lambdaKey);
                            Object settings;
                            try {
                                settings = settingsMethod.invoke(typed, settingsArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            // A new qf instance is created on each evaluation and passed with
                            // valueKey to the value lookup on the settings object.
                            Object[] valueArgs = com.jetbrains.codeWithMe.model.k.a(valueKey, new qf());
                            Method valueMethod = com.jetbrains.codeWithMe.model.k.d(9157369714704380064L, lambdaKey);
                            Object value;
                            try {
                                value = valueMethod.invoke(settings, valueArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            matches = expected.equals(value);
                            // With S.q() null the computed result is returned as is; otherwise a
                            // false result falls through to the notMatched exit, which also
                            // returns false.
                            if (token == null) {
                                return matches;
                            }
                            if (matches) {
                                return true;
                            }
                        } catch (IllegalStateException ex) {
                            throw a(ex);
                        }
                    }
                    matches = false;
                    return matches;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            // Applies the predicate to the mapped elements; only survivors reach the browsing
            // consumer.
            Method filterMethod = com.jetbrains.codeWithMe.model.k.d(-7603889741717557720L, key);
            Object filtered;
            try {
                filtered = filterMethod.invoke(mapped, filterArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Builds and opens a URL for each surviving element. The URL depends only on provider
            // and on this object, not on the element passed in, so each survivor leads to the same
            // browse call.
            Object[] actionArgs = com.jetbrains.codeWithMe.model.k.a((Consumer<Q>) match -> {
                try {
                    long lambdaKey = 140550698886559L;
                    long infoKey = lambdaKey ^ 0x2a6b4259cea5L;
                    long numberKey = lambdaKey ^ 0x13abac8bfa7aL;
                    long nameKey = lambdaKey ^ 0x7b2552ede23aL;
                    long rootKey = lambdaKey ^ 0x7be766d4ef37L;
                    long childKey = lambdaKey ^ 0x731732447cfbL;
                    long factoryKey = lambdaKey ^ 0x53c7190701beL;
                    long urlKey = lambdaKey ^ 0x3311f87c828eL;
                    String token = S.q();
                    // The info object comes from provider, and its integer number is turned into
                    // decimal text, for example 42 becomes "42", before being used as a URL
                    // argument.
                    Object[] infoArgs = com.jetbrains.codeWithMe.model.k.a(infoKey);
                    Method infoMethod = com.jetbrains.codeWithMe.model.k.d(-2010201167937224337L, lambdaKey);
                    Object info;
                    try {
                        info = infoMethod.invoke(provider, infoArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] numberArgs = com.jetbrains.codeWithMe.model.k.a(numberKey);
                    Method numberMethod = com.jetbrains.codeWithMe.model.k.d(-2010241351339120975L, lambdaKey);
                    int number;
                    try {
                        number = (Integer) numberMethod.invoke(info, numberArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    String numberText = Integer.toString(number);
                    // The name comes from a service read off this object with nameKey.
                    Object service = com.jetbrains.codeWithMe.model.k.c(-1800460941481216223L, lambdaKey).get(this);
                    Object[] nameArgs = com.jetbrains.codeWithMe.model.k.a(nameKey);
                    Method nameMethod = com.jetbrains.codeWithMe.model.k.d(-2009857526751077058L, lambdaKey);
                    String name;
                    try {
                        name = (String) nameMethod.invoke(service, nameArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    String resolvedName = name;
                    String tokenCopy = token;
                    // A static root, a child obtained from it and a factory obtained from that
                    // child are resolved in sequence; each step depends on the previous result.
                    Object[] rootArgs = com.jetbrains.codeWithMe.model.k.a(rootKey);
                    Method rootMethod = com.jetbrains.codeWithMe.model.k.d(-1948412531530442447L, lambdaKey);
                    Object root;
                    try {
                        root = rootMethod.invoke(null, rootArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] childArgs = com.jetbrains.codeWithMe.model.k.a(childKey);
                    Method childMethod = com.jetbrains.codeWithMe.model.k.d(-1948458204012863057L, lambdaKey);
                    Object child;
                    try {
                        child = childMethod.invoke(root, childArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] factoryArgs = com.jetbrains.codeWithMe.model.k.a(factoryKey);
                    Method factoryMethod = com.jetbrains.codeWithMe.model.k.d(-1948923609654044138L, lambdaKey);
                    Object factory;
                    try {
                        factory = factoryMethod.invoke(child, factoryArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The URL is built from the resolved name, the number text, a null third
                    // argument and urlKey.
                    Object[] urlArgs = com.jetbrains.codeWithMe.model.k.a(resolvedName, numberText, null, urlKey);
                    Method urlMethod = com.jetbrains.codeWithMe.model.k.d(-2010070813430197773L, lambdaKey);
                    String url;
                    try {
                        url = (String) urlMethod.invoke(factory, urlArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    String target;
                    try {
                        target = url;
                        // When S.q() yields a value and the URL is null, nothing is opened;
                        // BrowserUtil.browse is reached only with a URL in that case.
                        if (tokenCopy != null) {
                            if (target == null) {
                                return;
                            }
                            target = url;
                        }
                    } catch (IllegalStateException ex) {
                        throw a(ex);
                    }
                    // BrowserUtil.browse opens the URL with the platform's browser handling.
                    BrowserUtil.browse(target);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            // Hands the consumer to the filtered result, which drives the browsing for each
            // surviving element; the method returns once that call completes.
            Method actionMethod = com.jetbrains.codeWithMe.model.k.d(-7603808029793659832L, key);
            try {
                actionMethod.invoke(filtered, actionArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Schedules a request built from the caller's list, gated only on the qj value being present;
     * unlike Q(List, long) it performs no list test and no state comparison.
     */
    public CompletableFuture q(List list, long key) {
        try {
            // Sub-keys are the caller's key XORed with fixed constants; requestKey is split into
            // high, middle and low parts for the request constructor.
            long dataKey = key ^ 0x1a5d75f3b727L;
            long requestKey = key ^ 0x48a6a461bb7L;
            int requestKeyHigh = (int) (requestKey >>> 32);
            int requestKeyMiddle = (int) (requestKey << 32 >>> 48);
            int requestKeyLow = (int) (requestKey << 48 >>> 48);
            long asyncKey = key ^ 0x5cab74cfef3dL;
            String token = S.q();
            failed: {
                providerPresent: {
                    IllegalStateException error;
                    try {
                        // When S.q() yields null the method takes the failed exit and returns the
                        // future built from a new X.
                        if (token == null) {
                            break failed;
                        }
                        // A non-null qj value read off this leads to the request path.
                        if ((com.intellij.ide.Q.a.qj) com.jetbrains.codeWithMe.model.k.c(752689370001236844L, key)
                                .get(this) != null) {
                            break providerPresent;
                        }
                    } catch (IllegalStateException caught) {
                        try {
                            throw a(caught);
                        } catch (IllegalStateException rethrown) {
                            error = rethrown;
                            throw a(error);
                        }
                    }
                    // Missing qj value: logs an IllegalStateException with a decoded message and
                    // leaves via the failed label, so the caller still gets a future.
                    try {
                        ((Logger) com.jetbrains.codeWithMe.model.k.c(752926399576112120L, key).get(null))
                                .error(new IllegalStateException(a(-997311630 + -(char) -6212,
                                997311630 + (char) -14587, (int) key)));
                        break failed;
                    } catch (IllegalStateException caught) {
                        error = caught;
                    }
                    throw a(error);
                }
                // Request data is fetched from a service read off this with dataKey.
                Object service = com.jetbrains.codeWithMe.model.k.c(752304001094219646L, key).get(this);
                Object[] args = com.jetbrains.codeWithMe.model.k.a(dataKey);
                Method method = com.jetbrains.codeWithMe.model.k.d(699632939765996237L, key);
                V data;
                try {
                    data = (V) method.invoke(service, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // The request carries the data, the three requestKey parts, a static v0 value and
                // the caller's list as given.
                com.intellij.ide.Q.a.qF request = new com.intellij.ide.Q.a.qF(data, requestKeyHigh,
                        (v0) com.jetbrains.codeWithMe.model.k.c(678541224850585039L, key).get(null), requestKeyMiddle, list,
                        (short) requestKeyLow);
                // Runs later on the executor: submits the request to a target read off this, then
                // returns the Q produced by a call on this shaped like the private q(g, long),
                // which may be null.
                Object[] taskArgs = com.jetbrains.codeWithMe.model.k.a((ThrowableComputable) () -> {
                    long lambdaKey = 106596522369020L;
                    long submitKey = lambdaKey ^ 0x7c2602e55213L;
                    long resultKey = lambdaKey ^ 0x7af88e9157eaL;
                    Object target = com.jetbrains.codeWithMe.model.k.c(-7104650129823075207L, lambdaKey).get(this);
                    Object[] submitArgs = com.jetbrains.codeWithMe.model.k.a(request, submitKey);
                    Method submitMethod = com.jetbrains.codeWithMe.model.k.d(-7029885341559376096L, lambdaKey);
                    try {
                        submitMethod.invoke(target, submitArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] resultArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(-7104650129823075207L,
                            lambdaKey).get(this), resultKey);
                    Method resultMethod = com.jetbrains.codeWithMe.model.k.d(-7104788016753342861L, lambdaKey);
                    try {
                        return (Q) resultMethod.invoke(this, resultArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }, asyncKey);
                // The computable and asyncKey are handed to a call on this whose CompletableFuture
                // is returned to the caller.
                Method asyncMethod = com.jetbrains.codeWithMe.model.k.d(752971391731160951L, key);
                try {
                    return (CompletableFuture) asyncMethod.invoke(this, taskArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // Early exit shared by the S.q() null case and the missing provider case.
            Object[] args = com.jetbrains.codeWithMe.model.k.a(new X());
            Method method = com.jetbrains.codeWithMe.model.k.d(762773886104938771L, key);
            try {
                return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Applies an update object to a shared target in the background and returns a future of the
     * resulting Q6; gated on the qj value being present.
     */
    public CompletableFuture q(@NotNull Q6 update, long key) {
        try {
            long asyncKey = key ^ 0x754b7b684aL;
            String token = S.q();
            try {
                // A null update is reported by a static call with argument 3, the same position
                // index scheme q(int) uses for its IllegalArgumentException messages.
                if (update == null) {
                    Object[] args = com.jetbrains.codeWithMe.model.k.a(3);
                    Method method = com.jetbrains.codeWithMe.model.k.d(-8285830204303886761L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw a(ex);
            }
            Object result;
            InvocationTargetException invocationError;
            invoked: {
                scheduled: {
                    providerPresent: {
                        IllegalStateException error;
                        try {
                            result = this;
                            // The provider check and scheduling are reached only when key is
                            // positive.
                            if (key <= 0L) {
                                break invoked;
                            }
                            // With S.q() null the provider check is skipped and scheduling
                            // proceeds.
                            if (token == null) {
                                break scheduled;
                            }
                            // The qj value read off this must be non-null for the update to be
                            // scheduled.
                            if ((com.intellij.ide.Q.a.qj) com.jetbrains.codeWithMe.model.k.c(-8285134437061598181L, key)
                                    .get(result) != null) {
                                break providerPresent;
                            }
                        } catch (IllegalStateException caught) {
                            try {
                                throw a(caught);
                            } catch (IllegalStateException rethrown) {
                                error = rethrown;
                                throw a(error);
                            }
                        }
                        // Missing qj value: logs a decoded-message IllegalStateException and
                        // returns the future a static call builds from a new X.
                        try {
                            ((Logger) com.jetbrains.codeWithMe.model.k.c(-8285019899939783537L, key).get(null))
                                    .error(new IllegalStateException(a(-80083770 - 12293, 80083770 + 4522, (int) key)));
                            Object[] args = com.jetbrains.codeWithMe.model.k.a(new X());
                            Method method = com.jetbrains.codeWithMe.model.k.d(-8222809785988403612L, key);
                            try {
                                return (CompletableFuture) method.invoke(null, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (IllegalStateException caught) {
                            error = caught;
                        }
                        throw a(error);
                    }
                    result = this;
                }
                // Runs later on the executor: applies the update to a target read off this with
                // the three parts of applyKey, then reads back the resulting Q6 through a call on
                // this with the same target and resultKey.
                Object[] args = com.jetbrains.codeWithMe.model.k.a((ThrowableComputable) () -> {
                    long lambdaKey = 38989145143916L;
                    long applyKey = lambdaKey ^ 0xbcce0b26cb7L;
                    int applyKeyHigh = (int) (applyKey >>> 32);
                    int applyKeyMiddle = (int) (applyKey << 32 >>> 48);
                    int applyKeyLow = (int) (applyKey << 48 >>> 48);
                    long resultKey = lambdaKey ^ 0x397fbf6db27aL;
                    Object target = com.jetbrains.codeWithMe.model.k.c(8716565201879208425L, lambdaKey).get(this);
                    Object[] applyArgs = com.jetbrains.codeWithMe.model.k.a(update, applyKeyHigh, applyKeyMiddle,
                            (short) applyKeyLow);
                    Method applyMethod = com.jetbrains.codeWithMe.model.k.d(8878738112902103303L, lambdaKey);
                    try {
                        applyMethod.invoke(target, applyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] resultArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(8716565201879208425L,
                            lambdaKey).get(this), resultKey);
                    Method resultMethod = com.jetbrains.codeWithMe.model.k.d(8716430614003966947L, lambdaKey);
                    Object value;
                    try {
                        value = resultMethod.invoke(this, resultArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    return (Q6) value;
                }, asyncKey);
                // The scheduling call is invoked on this with the computable and asyncKey; its
                // result is returned as the CompletableFuture.
                Method method = com.jetbrains.codeWithMe.model.k.d(-8285414246882324480L, key);
                Object receiver = result;
                try {
                    result = method.invoke(receiver, args);
                } catch (InvocationTargetException ex) {
                    invocationError = ex;
                    throw invocationError.getTargetException();
                }
            }
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                return (CompletableFuture) result;
            } catch (InvocationTargetException ex) {
                invocationError = ex;
            }
            throw invocationError.getTargetException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets a trimmed name on a shared target, makes sure the related settings are in effect,
     * possibly refreshing and waiting up to 5000 ms, and returns a future of the resulting Q;
     * gated on the q3 value.
     */
    public CompletableFuture q(@NotNull long key, @NotNull String name) {
        try {
            long asyncKey = key ^ 0x33ce42a2a699L;
            String token = S.q();
            try {
                // A null name is reported by a static call with argument 4, matching the position
                // index scheme of q(int).
                if (name == null) {
                    Object[] args = com.jetbrains.codeWithMe.model.k.a(4);
                    Method method = com.jetbrains.codeWithMe.model.k.d(4886936588318832772L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw a(ex);
            }
            Object result;
            InvocationTargetException invocationError;
            invoked: {
                scheduled: {
                    providerPresent: {
                        IllegalStateException error;
                        try {
                            result = this;
                            // Zero passes this check, unlike q(Q6, long) which requires a positive
                            // key; only a negative key skips the provider check.
                            if (key < 0L) {
                                break invoked;
                            }
                            // With S.q() null the provider check is skipped and scheduling
                            // proceeds.
                            if (token == null) {
                                break scheduled;
                            }
                            // The q3 value read off this must be non-null for the work to be
                            // scheduled.
                            if ((com.intellij.ide.Q.a.q3) com.jetbrains.codeWithMe.model.k.c(4888551803263782488L, key)
                                    .get(result) != null) {
                                break providerPresent;
                            }
                        } catch (IllegalStateException caught) {
                            try {
                                throw a(caught);
                            } catch (IllegalStateException rethrown) {
                                error = rethrown;
                                throw a(error);
                            }
                        }
                        // Missing q3 value: logs a decoded-message IllegalStateException and
                        // returns the future a static call builds from a new X.
                        try {
                            ((Logger) com.jetbrains.codeWithMe.model.k.c(4888237343595704924L, key).get(null))
                                    .error(new IllegalStateException(a(-220197600 - -3314, 220197600 - 12457, (int) key)));
                            Object[] args = com.jetbrains.codeWithMe.model.k.a(new X());
                            Method method = com.jetbrains.codeWithMe.model.k.d(4841798047834300599L, key);
                            try {
                                return (CompletableFuture) method.invoke(null, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (IllegalStateException caught) {
                            error = caught;
                        }
                        throw a(error);
                    }
                    result = this;
                }
                // The background computation: set the name, check the current node's settings,
                // refresh when needed, then either rethrow a refresh failure or return the
                // resulting Q.
                Object[] args = com.jetbrains.codeWithMe.model.k.a((ThrowableComputable) () -> {
                    long lambdaKey = 53940246502248L;
                    long nameKey = lambdaKey ^ 0x1fe6642ec749L;
                    long settingsKey = lambdaKey ^ 0x3713cd248e2eL;
                    long valueKey = lambdaKey ^ 0x3b5992aeeda7L;
                    long waitKey = lambdaKey ^ 0x2df04179bcbcL;
                    long resultKey = lambdaKey ^ 0x2b049073937eL;
                    String innerToken = S.q();
                    Object target = com.jetbrains.codeWithMe.model.k.c(6481385513499038845L, lambdaKey).get(this);
                    // The name is trimmed before being set, so "  abc " becomes "abc"; name is
                    // non-null here because the null case was reported before scheduling.
                    Object[] nameArgs = com.jetbrains.codeWithMe.model.k.a(nameKey, name.trim());
                    Method nameMethod = com.jetbrains.codeWithMe.model.k.d(6493817759771677893L, lambdaKey);
                    String tokenCopy;
                    com.intellij.ide.Q.h failure;
                    try {
                        nameMethod.invoke(target, nameArgs);
                        tokenCopy = innerToken;
                        failure = null;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // Leaving the checked block early means no refresh is needed and failure stays
                    // null.
                    checked: {
                        try {
                            Object source = com.jetbrains.codeWithMe.model.k.c(6481385513499038845L, lambdaKey).get(this);
                            Object[] noArgs = com.jetbrains.codeWithMe.model.k.d();
                            Method providerMethod = com.jetbrains.codeWithMe.model.k.d(6551519466216488759L, lambdaKey);
                            Q node;
                            try {
                                // The node is read after the name has been set, so it reflects the
                                // new name.
                                node = (Q) providerMethod.invoke(source, noArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object outcome;
                            resolved: {
                                Throwable error;
                                failedWait: {
                                    waitNeeded: {
                                        try {
                                            outcome = node;
                                            if (tokenCopy == null) {
                                                break resolved;
                                            }
                                            // A node that is not an i always goes to the refresh
                                            // path, since its settings cannot be checked.
                                            if (!(outcome instanceof com.intellij.ide.Q.a.i)) {
                                                break waitNeeded;
                                            }
                                        } catch (Throwable caught) {
                                            throw a(caught);
                                        }
                                        com.intellij.ide.Q.a.i typed = (com.intellij.ide.Q.a.i) node;
                                        try {
                                            // For an i node, a settings value equal to TRUE means
                                            // the node is already in effect, so the refresh is
                                            // skipped.
                                            outcome = Boolean.TRUE;
                                            if (tokenCopy == null) {
                                                break resolved;
                                            }
                                            try {
                                                Object[] settingsArgs = com.jetbrains.codeWithMe.model.k.a(settingsKey);
                                                Method settingsMethod = com.jetbrains.codeWithMe.model.k.d(6500749715464889006L,
                                                        lambdaKey);
                                                Object settings;
                                                try {
                                                    settings = settingsMethod.invoke(typed, settingsArgs);
                                                } catch (InvocationTargetException ex) {
                                                    throw ex.getTargetException();
                                                }
                                                Object[] valueArgs = com.jetbrains.codeWithMe.model.k.a(valueKey, new qf());
                                                Method valueMethod = com.jetbrains.codeWithMe.model.k.d(6500871597182604674L,
                                                        lambdaKey);
                                                Object value;
                                                try {
                                                    value = valueMethod.invoke(settings, valueArgs);
                                                } catch (InvocationTargetException ex) {
                                                    throw ex.getTargetException();
                                                }
                                                if (((Boolean) outcome).equals(value)) {
                                                    break checked;
                                                }
                                            } catch (Throwable caught) {
                                                // An error while reading settings is treated like a
                                                // failed refresh: it is rethrown into the
                                                // surrounding handler, which discards it.
                                                error = caught;
                                                break failedWait;
                                            }
                                        } catch (Throwable caught) {
                                            try {
                                                throw a(caught);
                                            } catch (Throwable rethrown) {
                                                error = rethrown;
                                                break failedWait;
                                            }
                                        }
                                    }
                                    try {
                                        // The refresh computable returns null on success and
                                        // returns, rather than throws, an h problem, so that
                                        // problem becomes the future's value and can be rethrown
                                        // later from this thread.
                                        Object[] waitArgs = com.jetbrains.codeWithMe.model.k.a((ThrowableComputable) () -> {
                                            long innerKey = 108220180559943L;
                                            long refreshKey = innerKey ^ 0x6d55e15b659dL;
                                            try {
                                                Object holder = com.jetbrains.codeWithMe.model.k.c(8853464073961551698L, innerKey)
                                                        .get(this);
                                                Object[] refreshArgs = com.jetbrains.codeWithMe.model.k.a(refreshKey);
                                                Method refreshMethod = com.jetbrains.codeWithMe.model.k.d(8852413997689705782L,
                                                        innerKey);
                                                try {
                                                    refreshMethod.invoke(holder, refreshArgs);
                                                    return null;
                                                } catch (InvocationTargetException ex) {
                                                    throw ex.getTargetException();
                                                }
                                            } catch (com.intellij.ide.Q.h problem) {
                                                return problem;
                                            }
                                        }, waitKey);
                                        // The refresh is scheduled on the executor through the
                                        // same kind of call on this as the outer work, then waited
                                        // for.
                                        Method asyncMethod = com.jetbrains.codeWithMe.model.k.d(6481355131422803190L, lambdaKey);
                                        Object future;
                                        try {
                                            future = asyncMethod.invoke(this, waitArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        // The wait is bounded at 5000 milliseconds; a refresh
                                        // still running after that does not block this computation
                                        // further.
                                        Object[] timeoutArgs = com.jetbrains.codeWithMe.model.k.a(5000L, TimeUnit.MILLISECONDS);
                                        Method getMethod = com.jetbrains.codeWithMe.model.k.d(6481277204501119110L, lambdaKey);
                                        try {
                                            // The future's value, null or an h problem, is carried
                                            // to the resolved exit and stored as failure.
                                            outcome = (Object) getMethod.invoke(future, timeoutArgs);
                                            break resolved;
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                    } catch (Throwable caught) {
                                        error = caught;
                                    }
                                }
                                // Errors here, including a timeout or interruption from the
                                // bounded wait, are thrown into the empty catch around the checked
                                // block, so they are dropped and failure stays null, letting the
                                // method continue to the result step.
                                throw a(error);
                            }
                            failure = (com.intellij.ide.Q.h) outcome;
                        } catch (Throwable ignored) {}
                    }
                    com.intellij.ide.Q.h pending;
                    rethrow: {
                        try {
                            // A non-null failure means the refresh reported an h problem; it is
                            // thrown from the computation so the returned future fails with it.
                            pending = failure;
                            if (tokenCopy == null) {
                                break rethrow;
                            }
                            if (pending != null) {
                                pending = failure;
                                break rethrow;
                            }
                        } catch (Throwable caught) {
                            throw a(caught);
                        }
                        // No reported problem: returns the Q computed by a call on this with the
                        // shared target and resultKey, shaped like the private q(g, long).
                        Object[] resultArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(6481385513499038845L,
                                lambdaKey).get(this), resultKey);
                        Method resultMethod = com.jetbrains.codeWithMe.model.k.d(6481499056153936615L, lambdaKey);
                        try {
                            return (Q) resultMethod.invoke(this, resultArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                    throw pending;
                }, asyncKey);
                // Schedules the computation through a call on this with asyncKey and returns its
                // future.
                Method method = com.jetbrains.codeWithMe.model.k.d(4888507969241063123L, key);
                Object receiver = result;
                try {
                    result = method.invoke(receiver, args);
                } catch (InvocationTargetException ex) {
                    invocationError = ex;
                    throw invocationError.getTargetException();
                }
            }
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                return (CompletableFuture) result;
            } catch (InvocationTargetException ex) {
                invocationError = ex;
            }
            throw invocationError.getTargetException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs a list query against a shared holder under a temporarily replaced state and restores
     * the previous state afterwards, returning a future of the list; gated on the qj value.
     */
    public CompletableFuture v(long key) {
        try {
            long asyncKey = key ^ 0x3af2d903cc3eL;
            String token = S.q();
            qx owner;
            checked: {
                providerPresent: {
                    IllegalStateException error;
                    try {
                        owner = this;
                        // With S.q() null the provider check is skipped and the query is
                        // scheduled.
                        if (token == null) {
                            break checked;
                        }
                        // The qj value read off this must be non-null for the query to be
                        // scheduled.
                        if ((com.intellij.ide.Q.a.qj) com.jetbrains.codeWithMe.model.k.c(2986291893990506607L, key)
                                .get(owner) != null) {
                            break providerPresent;
                        }
                    } catch (IllegalStateException caught) {
                        try {
                            throw a(caught);
                        } catch (IllegalStateException rethrown) {
                            error = rethrown;
                            throw a(error);
                        }
                    }
                    // Missing qj value: logs a decoded-message IllegalStateException and returns
                    // the future a static call builds from a new X.
                    try {
                        ((Logger) com.jetbrains.codeWithMe.model.k.c(2986318435823343867L, key).get(null))
                                .error(new IllegalStateException(a(1765906110 - 9737, -1765906110 - -16206, (int) key)));
                        Object[] args = com.jetbrains.codeWithMe.model.k.a(new X());
                        Method method = com.jetbrains.codeWithMe.model.k.d(2996737184124799504L, key);
                        try {
                            return (CompletableFuture) method.invoke(null, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (IllegalStateException caught) {
                        error = caught;
                    }
                    throw a(error);
                }
                owner = this;
            }
            // The computation works like a try-finally: take a snapshot, apply a new request, read
            // the list, then restore the snapshot on both the success and the failure path.
            Object[] args = com.jetbrains.codeWithMe.model.k.a((ThrowableComputable) () -> {
                long lambdaKey = 15708438221791L;
                long snapshotKey = lambdaKey ^ 0x77ad4b6ddbe2L;
                long dataKey = lambdaKey ^ 0x5441d69fec11L;
                long requestKey = lambdaKey ^ 0x19a05e5259cL;
                long applyKey = lambdaKey ^ 0x129d8add9e30L;
                long listKey = lambdaKey ^ 0xe842f5fa425L;
                int listKeyHigh = (int) (listKey >>> 32);
                int listKeyMiddle = (int) (listKey << 32 >>> 48);
                int listKeyLow = (int) (listKey << 48 >>> 48);
                long restoreKey = lambdaKey ^ 0x26f059764504L;
                int restoreKeyHigh = (int) (restoreKey >>> 32);
                int restoreKeyMiddle = (int) (restoreKey << 32 >>> 48);
                int restoreKeyLow = (int) (restoreKey << 48 >>> 48);
                Object target = com.jetbrains.codeWithMe.model.k.c(5855903146904041562L, lambdaKey).get(this);
                // The snapshot of the holder's current state is taken first, before anything is
                // changed, so it can be restored afterwards.
                Object[] snapshotArgs = com.jetbrains.codeWithMe.model.k.a(snapshotKey);
                Method snapshotMethod = com.jetbrains.codeWithMe.model.k.d(5935108835184501416L, lambdaKey);
                Q6 snapshot;
                try {
                    snapshot = (Q6) snapshotMethod.invoke(target, snapshotArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                List items;
                try {
                    Object holder = com.jetbrains.codeWithMe.model.k.c(5855903146904041562L, lambdaKey).get(this);
                    Object service = com.jetbrains.codeWithMe.model.k.c(5856639517183650888L, lambdaKey).get(this);
                    Object[] dataArgs = com.jetbrains.codeWithMe.model.k.a(dataKey);
                    Method dataMethod = com.jetbrains.codeWithMe.model.k.d(5945831705499025915L, lambdaKey);
                    V data;
                    try {
                        data = (V) dataMethod.invoke(service, dataArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The holder receives a new qF built from requestKey and freshly fetched data,
                    // replacing the state captured in the snapshot.
                    Object[] applyArgs = com.jetbrains.codeWithMe.model.k.a(new com.intellij.ide.Q.a.qF(requestKey, data), applyKey);
                    Method applyMethod = com.jetbrains.codeWithMe.model.k.d(5932289903530900227L, lambdaKey);
                    try {
                        applyMethod.invoke(holder, applyArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object source = com.jetbrains.codeWithMe.model.k.c(5855903146904041562L, lambdaKey).get(this);
                    // The list is read while the new request is in effect, using the three parts
                    // of listKey.
                    Object[] listArgs = com.jetbrains.codeWithMe.model.k.a(listKeyHigh, listKeyMiddle, (short) listKeyLow);
                    Method listMethod = com.jetbrains.codeWithMe.model.k.d(5947384487541974233L, lambdaKey);
                    try {
                        items = (List) listMethod.invoke(source, listArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable failure) {
                    // On any failure the snapshot is restored and the original throwable rethrown;
                    // if the restore itself fails, its exception is the one that propagates.
                    Object holder = com.jetbrains.codeWithMe.model.k.c(5855903146904041562L, lambdaKey).get(this);
                    Object[] restoreArgs = com.jetbrains.codeWithMe.model.k.a(snapshot, restoreKeyHigh, restoreKeyMiddle,
                            (short) restoreKeyLow);
                    Method restoreMethod = com.jetbrains.codeWithMe.model.k.d(5946071442050558132L, lambdaKey);
                    try {
                        restoreMethod.invoke(holder, restoreArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    throw failure;
                }
                // On success the snapshot is restored before the list is returned, so callers
                // never observe the temporary state after the future completes.
                Object holder = com.jetbrains.codeWithMe.model.k.c(5855903146904041562L, lambdaKey).get(this);
                Object[] restoreArgs = com.jetbrains.codeWithMe.model.k.a(snapshot, restoreKeyHigh, restoreKeyMiddle,
                        (short) restoreKeyLow);
                Method restoreMethod = com.jetbrains.codeWithMe.model.k.d(5946071442050558132L, lambdaKey);
                try {
                    restoreMethod.invoke(holder, restoreArgs);
                    return items;
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }, asyncKey);
            // Schedules the computation through a call on this with asyncKey and returns its
            // future.
            Method method = com.jetbrains.codeWithMe.model.k.d(2986010954122589300L, key);
            qx receiver = owner;
            try {
                return (CompletableFuture) method.invoke(receiver, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Shows a dialog built around the given text in the background and returns a future of the Qu
     * result; the callback runs when the dialog reports a non-null outcome. Gated on the qE value.
     */
    public CompletableFuture q(@NotNull String text, @Nullable long key, @Nullable Runnable callback) {
        try {
            long asyncKey = key ^ 0x10372b851113L;
            String token = S.q();
            try {
                // A null text is reported by a static call with argument 5, matching the position
                // index scheme of q(int).
                if (text == null) {
                    Object[] args = com.jetbrains.codeWithMe.model.k.a(5);
                    Method method = com.jetbrains.codeWithMe.model.k.d(-838864604472946930L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw a(ex);
            }
            Object result;
            InvocationTargetException invocationError;
            invoked: {
                scheduled: {
                    providerPresent: {
                        IllegalStateException error;
                        try {
                            result = this;
                            // The provider check and scheduling are reached only when key is
                            // positive.
                            if (key <= 0L) {
                                break invoked;
                            }
                            // With S.q() null the provider check is skipped and the dialog is
                            // scheduled.
                            if (token == null) {
                                break scheduled;
                            }
                            // The qE value read off this must be non-null for the dialog to be
                            // scheduled.
                            if ((qE) com.jetbrains.codeWithMe.model.k.c(-838914082103629431L, key).get(result) != null) {
                                break providerPresent;
                            }
                        } catch (IllegalStateException caught) {
                            try {
                                throw a(caught);
                            } catch (IllegalStateException rethrown) {
                                error = rethrown;
                                throw a(error);
                            }
                        }
                        // Missing qE value: logs a decoded-message IllegalStateException and
                        // returns the future a static call builds from a new X.
                        try {
                            ((Logger) com.jetbrains.codeWithMe.model.k.c(-838617247907478058L, key).get(null))
                                    .error(new IllegalStateException(a(-1681365960 + -(char) -18784,
                                    1681365960 + (char) -9739, (int) key)));
                            Object[] args = com.jetbrains.codeWithMe.model.k.a(new X());
                            Method method = com.jetbrains.codeWithMe.model.k.d(-811872434504313027L, key);
                            try {
                                return (CompletableFuture) method.invoke(null, args);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (IllegalStateException caught) {
                            error = caught;
                        }
                        throw a(error);
                    }
                    result = this;
                }
                // The background computation resets a presenter read off this, shows the dialog,
                // reads the result and, on failure, decides whether the presenter has to be closed
                // before rethrowing.
                Object[] args = com.jetbrains.codeWithMe.model.k.a((ThrowableComputable) () -> {
                    long lambdaKey = 92329476941099L;
                    long resetKey = lambdaKey ^ 0x183abedafc1eL;
                    long dialogKey = lambdaKey ^ 0x1b434732d7e0L;
                    int dialogKeyHigh = (int) (dialogKey >>> 32);
                    int dialogKeyMiddle = (int) (dialogKey << 32 >>> 48);
                    int dialogKeyLow = (int) (dialogKey << 48 >>> 48);
                    long showKey = lambdaKey ^ 0x13733b627e0L;
                    long resultKey = lambdaKey ^ 0x49f340e42d3dL;
                    long checkKey = lambdaKey ^ 0x5ef84f3b22e0L;
                    long messageKey = lambdaKey ^ 0x7f4ca7215f44L;
                    int messageKeyHigh = (int) (messageKey >>> 32);
                    int messageKeyMiddle = (int) (messageKey << 32 >>> 48);
                    int messageKeyLow = (int) (messageKey << 48 >>> 48);
                    long closeKey = lambdaKey ^ 0x383bf7b39cfaL;
                    int closeKeyHigh = (int) (closeKey >>> 32);
                    int closeKeyMiddle = (int) (closeKey << 32 >>> 48);
                    int closeKeyLow = (int) (closeKey << 48 >>> 48);
                    String innerToken = S.q();
                    try {
                        // The presenter is reset before the dialog is shown, so the dialog starts
                        // from the presenter's initial state.
                        Object target = com.jetbrains.codeWithMe.model.k.c(-1749706562092860827L, lambdaKey).get(this);
                        Object[] resetArgs = com.jetbrains.codeWithMe.model.k.a(resetKey);
                        Method resetMethod = com.jetbrains.codeWithMe.model.k.d(-1970844213848598698L, lambdaKey);
                        try {
                            resetMethod.invoke(target, resetArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object presenter = com.jetbrains.codeWithMe.model.k.c(-1749706562092860827L, lambdaKey).get(this);
                        // The dialog object carries the high and middle and low parts of
                        // dialogKey, the caller's text, and a consumer invoked with its outcome.
                        Object[] showArgs = com.jetbrains.codeWithMe.model.k.a(new com.intellij.ide.Q.a.qt(dialogKeyHigh, text,
                                (Consumer<com.intellij.ide.Q.a.qG>) outcome -> {
                            try {
                                long callbackKey = 807041826199L;
                                String callbackToken = S.q();
                                Runnable action;
                                run: {
                                    IllegalStateException error;
                                    try {
                                        // A null outcome ends the consumer without running the
                                        // callback.
                                        if (outcome == null) {
                                            return;
                                        }
                                        action = callback;
                                        if (callbackToken == null) {
                                            break run;
                                        }
                                    } catch (IllegalStateException caught) {
                                        try {
                                            throw a(caught);
                                        } catch (IllegalStateException rethrown) {
                                            error = rethrown;
                                            throw a(error);
                                        }
                                    }
                                    try {
                                        // When S.q() yields a value, a null callback also ends the
                                        // consumer quietly, so passing no callback is allowed.
                                        if (action == null) {
                                            return;
                                        }
                                        action = callback;
                                        break run;
                                    } catch (IllegalStateException caught) {
                                        error = caught;
                                    }
                                    throw a(error);
                                }
                                // The callback runs on whatever thread invokes the consumer; any
                                // exception it throws is rethrown unchecked from there.
                                action.run();
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }, dialogKeyMiddle, (short) dialogKeyLow), showKey);
                        Method showMethod = com.jetbrains.codeWithMe.model.k.d(-1970675705498429554L, lambdaKey);
                        try {
                            showMethod.invoke(presenter, showArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        // The result is read from the presenter through a call on this with
                        // resultKey and returned as a Qu.
                        Object[] resultArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(-1749706562092860827L,
                                lambdaKey).get(this), resultKey);
                        Method resultMethod = com.jetbrains.codeWithMe.model.k.d(-1751464870881887068L, lambdaKey);
                        Object value;
                        try {
                            value = resultMethod.invoke(this, resultArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        return (Qu) value;
                    } catch (com.intellij.ide.Q.w failure) {
                        com.intellij.ide.Q.w pending;
                        rethrow: {
                            closed: {
                                com.intellij.ide.Q.w secondError;
                                needsClose: {
                                    closeChecked: {
                                        com.intellij.ide.Q.w firstError;
                                        try {
                                            pending = failure;
                                            if (innerToken == null) {
                                                break closeChecked;
                                            }
                                            Object[] checkArgs = com.jetbrains.codeWithMe.model.k.a(checkKey);
                                            Method checkMethod = com.jetbrains.codeWithMe.model.k.d(-1993597609056145096L,
                                                    lambdaKey);
                                            com.intellij.ide.Q.w checked = pending;
                                            boolean shouldClose;
                                            try {
                                                // The check result decides the branch: true jumps
                                                // straight to the close step.
                                                shouldClose = (Boolean) checkMethod.invoke(checked, checkArgs);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                            if (shouldClose) {
                                                break needsClose;
                                            }
                                        } catch (com.intellij.ide.Q.w caught) {
                                            try {
                                                throw a(caught);
                                            } catch (com.intellij.ide.Q.w rethrown) {
                                                firstError = rethrown;
                                                throw a(firstError);
                                            }
                                        }
                                        try {
                                            if (false) {
                                                throw (com.intellij.ide.Q.w) null;
                                            }
                                            // A false check keeps the same failure pending and
                                            // moves on to the message test.
                                            pending = failure;
                                            break closeChecked;
                                        } catch (com.intellij.ide.Q.w caught) {
                                            firstError = caught;
                                        }
                                        throw a(firstError);
                                    }
                                    try {
                                        if (innerToken == null) {
                                            break rethrow;
                                        }
                                        Object[] messageArgs = com.jetbrains.codeWithMe.model.k.a(messageKeyHigh, messageKeyMiddle,
                                                (short) messageKeyLow);
                                        Method messageMethod = com.jetbrains.codeWithMe.model.k.d(-1993684490614827682L, lambdaKey);
                                        com.intellij.ide.Q.w source = pending;
                                        String message;
                                        try {
                                            // A non-null message skips the close step; a null
                                            // message falls through to it.
                                            message = (String) messageMethod.invoke(source, messageArgs);
                                        } catch (InvocationTargetException ex) {
                                            throw ex.getTargetException();
                                        }
                                        if (message != null) {
                                            break closed;
                                        }
                                    } catch (com.intellij.ide.Q.w caught) {
                                        try {
                                            throw a(caught);
                                        } catch (com.intellij.ide.Q.w rethrown) {
                                            secondError = rethrown;
                                            throw a(secondError);
                                        }
                                    }
                                }
                                // Closes the presenter with the three parts of closeKey; if the
                                // close itself fails, that exception propagates instead of the
                                // original failure.
                                try {
                                    Object holder = com.jetbrains.codeWithMe.model.k.c(-1749706562092860827L, lambdaKey).get(this);
                                    Object[] closeArgs = com.jetbrains.codeWithMe.model.k.a(closeKeyHigh, closeKeyMiddle,
                                            (short) closeKeyLow);
                                    Method closeMethod = com.jetbrains.codeWithMe.model.k.d(-1993432916137509146L, lambdaKey);
                                    try {
                                        closeMethod.invoke(holder, closeArgs);
                                        break closed;
                                    } catch (InvocationTargetException ex) {
                                        throw ex.getTargetException();
                                    }
                                } catch (com.intellij.ide.Q.w caught) {
                                    secondError = caught;
                                }
                                throw a(secondError);
                            }
                            pending = failure;
                        }
                        // The original w failure is thrown so the returned future fails with it.
                        throw pending;
                    } catch (Throwable failure) {
                        Object holder = com.jetbrains.codeWithMe.model.k.c(-1749706562092860827L, lambdaKey).get(this);
                        Object[] closeArgs = com.jetbrains.codeWithMe.model.k.a(closeKeyHigh, closeKeyMiddle, (short) closeKeyLow);
                        Method closeMethod = com.jetbrains.codeWithMe.model.k.d(-1993432916137509146L, lambdaKey);
                        try {
                            closeMethod.invoke(holder, closeArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        throw failure;
                    }
                }, asyncKey);
                // Schedules the computation through a call on this with asyncKey and returns its
                // future.
                Method method = com.jetbrains.codeWithMe.model.k.d(-838412931189167783L, key);
                Object receiver = result;
                try {
                    result = method.invoke(receiver, args);
                } catch (InvocationTargetException ex) {
                    invocationError = ex;
                    throw invocationError.getTargetException();
                }
            }
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                return (CompletableFuture) result;
            } catch (InvocationTargetException ex) {
                invocationError = ex;
            }
            throw invocationError.getTargetException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a future of the Q computed from a shared target, gated only on the qZ value; the
     * computation itself has no other steps.
     */
    public CompletableFuture Q(long key) {
        try {
            long asyncKey = key ^ 0x110a0e732fb5L;
            String token = S.q();
            qx owner;
            checked: {
                providerPresent: {
                    IllegalStateException error;
                    try {
                        owner = this;
                        // With S.q() null the provider check is skipped and the computation is
                        // scheduled.
                        if (token == null) {
                            break checked;
                        }
                        // The qZ value read off this must be non-null for the computation to be
                        // scheduled.
                        if ((com.intellij.ide.Q.a.qZ) com.jetbrains.codeWithMe.model.k.c(-3820108236351796305L, key)
                                .get(owner) != null) {
                            break providerPresent;
                        }
                    } catch (IllegalStateException caught) {
                        try {
                            throw a(caught);
                        } catch (IllegalStateException rethrown) {
                            error = rethrown;
                            throw a(error);
                        }
                    }
                    // Missing qZ value: logs a decoded-message IllegalStateException and returns
                    // the future a static call builds from a new X.
                    try {
                        ((Logger) com.jetbrains.codeWithMe.model.k.c(-3820561893257135248L, key).get(null))
                                .error(new IllegalStateException(a(-1104002610 + -(char) -20849,
                                -1104002610 + -(char) -19892, (int) key)));
                        Object[] args = com.jetbrains.codeWithMe.model.k.a(new X());
                        Method method = com.jetbrains.codeWithMe.model.k.d(-3882763205729687141L, key);
                        try {
                            return (CompletableFuture) method.invoke(null, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (IllegalStateException caught) {
                        error = caught;
                    }
                    throw a(error);
                }
                owner = this;
            }
            // The computation makes one call on this with the shared target and a key derived by
            // XOR, shaped like the private q(g, long), and returns its possibly null Q.
            Object[] args = com.jetbrains.codeWithMe.model.k.a((ThrowableComputable) () -> {
                long lambdaKey = 96704417324637L;
                Object[] resultArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(6683453773848092051L,
                        lambdaKey).get(this), lambdaKey ^ 0x4df9a139964bL);
                Method resultMethod = com.jetbrains.codeWithMe.model.k.d(6685470433470302162L, lambdaKey);
                try {
                    return (Q) resultMethod.invoke(this, resultArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }, asyncKey);
            // Schedules through a call on this with asyncKey and returns its future.
            Method method = com.jetbrains.codeWithMe.model.k.d(-3820359954991802369L, key);
            qx receiver = owner;
            try {
                return (CompletableFuture) method.invoke(receiver, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Registers the provider on a target under a value read off this, looks that value up again
     * and converts the found entry to a Q; returns null when nothing is found. The apply step has
     * to run before the lookup because the lookup reads what it stored.
     */
    @Nullable
    private Q q(com.intellij.ide.Q.g provider, long key) throws Exception {
        try {
            // Sub-keys are the caller's key XORed with fixed constants; nodeKey is split into
            // three parts for the conversion call.
            long applyKey = key ^ 0x1f7dcfbf806dL;
            long lookupKey = key ^ 0x404c693574bfL;
            long nodeKey = key ^ 0x43978d37fd36L;
            int nodeKeyHigh = (int) (nodeKey >>> 32);
            int nodeKeyMiddle = (int) (nodeKey << 32 >>> 48);
            int nodeKeyLow = (int) (nodeKey << 48 >>> 48);
            String token = S.q();
            // The apply call receives the same value read off this that the lookup uses below,
            // plus applyKey and the provider.
            Object target = com.jetbrains.codeWithMe.model.k.c(-3851163810028352697L, key).get(this);
            Object[] applyArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(-3852231832284570968L,
                    key).get(this), applyKey, provider);
            Method applyMethod = com.jetbrains.codeWithMe.model.k.d(-3919942614715173247L, key);
            try {
                applyMethod.invoke(target, applyArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object source = com.jetbrains.codeWithMe.model.k.c(-3851163810028352697L, key).get(this);
            Object[] lookupArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(-3852231832284570968L,
                    key).get(this), lookupKey);
            Method lookupMethod = com.jetbrains.codeWithMe.model.k.d(-3920896293477606508L, key);
            com.intellij.ide.Q.K entry;
            String tokenCopy;
            try {
                // The lookup result is a K entry or null.
                entry = (com.intellij.ide.Q.K) lookupMethod.invoke(source, lookupArgs);
                tokenCopy = token;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object result;
            InvocationTargetException invocationError;
            invoked: {
                resolved: {
                    present: {
                        Exception error;
                        try {
                            result = entry;
                            // The presence check and conversion run only for a positive key.
                            if (key <= 0L) {
                                break invoked;
                            }
                            if (tokenCopy == null) {
                                break resolved;
                            }
                            // A non-null entry goes on to the conversion; a null entry ends the
                            // method with a null result.
                            if (result != null) {
                                break present;
                            }
                        } catch (Exception caught) {
                            try {
                                throw a(caught);
                            } catch (Exception rethrown) {
                                error = rethrown;
                                throw a(error);
                            }
                        }
                        try {
                            return null;
                        } catch (Exception caught) {
                            error = caught;
                        }
                        throw a(error);
                    }
                    result = entry;
                }
                // The entry is converted to a Q by a call taking the three parts of nodeKey.
                Object[] nodeArgs = com.jetbrains.codeWithMe.model.k.a(nodeKeyHigh, nodeKeyMiddle, (short) nodeKeyLow);
                Method nodeMethod = com.jetbrains.codeWithMe.model.k.d(-3920521877304195178L, key);
                Object receiver = result;
                try {
                    result = nodeMethod.invoke(receiver, nodeArgs);
                } catch (InvocationTargetException ex) {
                    invocationError = ex;
                    throw invocationError.getTargetException();
                }
            }
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                return (Q) result;
            } catch (InvocationTargetException ex) {
                invocationError = ex;
            }
            throw invocationError.getTargetException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the computable on an executor read off this and returns a CompletableFuture created
     * here, so the caller gets the future before the work starts. Success completes it with the
     * computed value; an H failure notifies a service first and then fails it; any other throwable
     * fails it directly.
     */
    private CompletableFuture q(ThrowableComputable computable, long key) {
        try {
            // The future is created before submission and returned right after, so it exists even
            // if the executor runs the task late.
            CompletableFuture future = new CompletableFuture<>();
            Object executor = com.jetbrains.codeWithMe.model.k.c(-1923258474522773268L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.k.a((Runnable) () -> {
                try {
                    long lambdaKey = 112852793428827L;
                    long cancelKey = lambdaKey ^ 0x6b0013bde8bbL;
                    try {
                        // The computed value, possibly null, completes the future through a call
                        // selected by k.d and invoked on the future.
                        Object[] completeArgs = com.jetbrains.codeWithMe.model.k.a(computable.compute());
                        Method completeMethod = com.jetbrains.codeWithMe.model.k.d(775799172826758126L, lambdaKey);
                        try {
                            completeMethod.invoke(future, completeArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (com.intellij.ide.Q.H handled) {
                        Object service = com.jetbrains.codeWithMe.model.k.c(703298724124980428L, lambdaKey).get(this);
                        Object[] notifyArgs = com.jetbrains.codeWithMe.model.k.a(cancelKey);
                        Method notifyMethod = com.jetbrains.codeWithMe.model.k.d(779775182424588996L, lambdaKey);
                        try {
                            notifyMethod.invoke(service, notifyArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(handled);
                        Method failMethod = com.jetbrains.codeWithMe.model.k.d(703582105909333183L, lambdaKey);
                        try {
                            failMethod.invoke(future, failArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable failure) {
                        Object[] failArgs = com.jetbrains.codeWithMe.model.k.a(failure);
                        Method failMethod = com.jetbrains.codeWithMe.model.k.d(703582105909333183L, lambdaKey);
                        try {
                            failMethod.invoke(future, failArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            // Submits the Runnable through a call on the executor object and returns the future at
            // once.
            Method method = com.jetbrains.codeWithMe.model.k.d(-1828852387779558468L, key);
            try {
                method.invoke(executor, args);
                return future;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Predicate passed to ContainerUtil.find in the constructor to pick the qZ element.
     */
    private static boolean lambda$made$14(com.intellij.ide.Q.g element) {
        return element instanceof com.intellij.ide.Q.a.qZ;
    }

    /**
     * Predicate passed to ContainerUtil.find in the constructor to pick the qE element.
     */
    private static boolean lambda$made$15(com.intellij.ide.Q.g element) {
        return element instanceof qE;
    }

    /**
     * Predicate passed to ContainerUtil.find in the constructor to pick the qj element.
     */
    private static boolean lambda$made$16(com.intellij.ide.Q.g element) {
        return element instanceof com.intellij.ide.Q.a.qj;
    }

    /**
     * Predicate passed to ContainerUtil.find in the constructor to pick the q3 element.
     */
    private static boolean lambda$made$17(com.intellij.ide.Q.g element) {
        return element instanceof com.intellij.ide.Q.a.q3;
    }

    // Throws the IllegalArgumentException reporting a null argument at the given position.
    private static void q(int index) {
        // Builds a three-argument message from a decoded format string and throws it; the first
        // argument depends on index 1 to 5 with one shared value for any other index, the second
        // is fixed, and the third depends on index 3 to 5 with one shared value for 0, 1 and 2.
        try {
            long key = 123044450602982L;
            String token = S.q();
            // The format string and all arguments come from the decoded table via a(int, int,
            // int), keyed with the fixed local key.
            String format;
            Object[] formatArgs;
            firstChosen: {
                IllegalStateException errorAt5;
                firstAt5: {
                    IllegalStateException errorAt4;
                    firstFailedAt4: {
                        firstAt4: {
                            IllegalStateException errorAt3;
                            firstFailedAt3: {
                                firstAt3: {
                                    IllegalStateException errorAt2;
                                    firstFailedAt2: {
                                        firstAt2: {
                                            IllegalStateException errorAt1;
                                            firstFailedAt1: {
                                                firstAt1: {
                                                    IllegalStateException defaultError;
                                                    firstFailedByDefault: {
                                                        try {
                                                            format = a(-2067498180 - -(char) -9857,
                                                                    -2067498180 - -(char) -19002, (int) key);
                                                            // Three slots are filled before String.format runs;
                                                            // the labeled blocks below only choose which decoded
                                                            // text goes into slots 0 and 2.
                                                            formatArgs = new Object[3];
                                                            if (token == null) {
                                                                break firstChosen;
                                                            }
                                                            // Each case breaks out of the block just before the
                                                            // code that stores its own first argument: index 1
                                                            // leads to the block after firstAt1, index 2 to the
                                                            // one after firstAt2, and so on up to 5.
                                                            switch (index) {
                                                                case 1:
                                                                    break firstAt1;
                                                                case 2:
                                                                    break firstAt2;
                                                                case 3:
                                                                    break firstAt3;
                                                                case 4:
                                                                    break firstAt4;
                                                                case 5:
                                                                    break firstAt5;
                                                                default:
                                                                    break;
                                                            }
                                                        } catch (IllegalStateException caught) {
                                                            try {
                                                                throw a(caught);
                                                            } catch (IllegalStateException rethrown) {
                                                                defaultError = rethrown;
                                                                break firstFailedByDefault;
                                                            }
                                                        }
                                                        // Any index outside 1 to 5, including 0 from the
                                                        // constructor's client check, stores the default
                                                        // first argument and jumps to the third-argument
                                                        // choice.
                                                        try {
                                                            try {
                                                                formatArgs[0] = a(-2067498180 - -(char) -9858,
                                                                        -2067498180 - -(char) -15180, (int) key);
                                                                if (token == null) {
                                                                    break firstAt1;
                                                                }
                                                                break firstChosen;
                                                            } catch (IllegalStateException caught) {
                                                                defaultError = caught;
                                                            }
                                                        } catch (IllegalStateException caught) {
                                                            errorAt1 = caught;
                                                            break firstFailedAt1;
                                                        }
                                                    }
                                                    try {
                                                        throw a(defaultError);
                                                    } catch (IllegalStateException caught) {
                                                        errorAt1 = caught;
                                                        break firstFailedAt1;
                                                    }
                                                }
                                                // Index 1 stores its own first argument.
                                                try {
                                                    try {
                                                        formatArgs[0] = a(-2067498180 - -(char) -9863,
                                                                2067498180 - (char) -20952, (int) key);
                                                        if (token == null) {
                                                            break firstAt2;
                                                        }
                                                        break firstChosen;
                                                    } catch (IllegalStateException caught) {
                                                        errorAt1 = caught;
                                                    }
                                                } catch (IllegalStateException caught) {
                                                    errorAt2 = caught;
                                                    break firstFailedAt2;
                                                }
                                            }
                                            try {
                                                throw a(errorAt1);
                                            } catch (IllegalStateException caught) {
                                                errorAt2 = caught;
                                                break firstFailedAt2;
                                            }
                                        }
                                        // Index 2 stores its own first argument.
                                        try {
                                            try {
                                                formatArgs[0] = a(-2067498180 - -(char) -9864, -2067498180 - -(char) -12874,
                                                        (int) key);
                                                if (token == null) {
                                                    break firstAt3;
                                                }
                                                break firstChosen;
                                            } catch (IllegalStateException caught) {
                                                errorAt2 = caught;
                                            }
                                        } catch (IllegalStateException caught) {
                                            errorAt3 = caught;
                                            break firstFailedAt3;
                                        }
                                    }
                                    try {
                                        throw a(errorAt2);
                                    } catch (IllegalStateException caught) {
                                        errorAt3 = caught;
                                        break firstFailedAt3;
                                    }
                                }
                                // Index 3 stores its own first argument.
                                try {
                                    try {
                                        formatArgs[0] = a(-2067498180 - -(char) -9861, -2067498180 - -(char) -5384, (int) key);
                                        if (token == null) {
                                            break firstAt4;
                                        }
                                        break firstChosen;
                                    } catch (IllegalStateException caught) {
                                        errorAt3 = caught;
                                    }
                                } catch (IllegalStateException caught) {
                                    errorAt4 = caught;
                                    break firstFailedAt4;
                                }
                            }
                            try {
                                throw a(errorAt3);
                            } catch (IllegalStateException caught) {
                                errorAt4 = caught;
                                break firstFailedAt4;
                            }
                        }
                        // Index 4 stores its own first argument.
                        try {
                            try {
                                formatArgs[0] = a(-2067498180 - -(char) -9862, -2067367110 + -(char) -846, (int) key);
                                if (token == null) {
                                    break firstAt5;
                                }
                                break firstChosen;
                            } catch (IllegalStateException caught) {
                                errorAt4 = caught;
                            }
                        } catch (IllegalStateException caught) {
                            errorAt5 = caught;
                            throw a(errorAt5);
                        }
                    }
                    try {
                        throw a(errorAt4);
                    } catch (IllegalStateException caught) {
                        errorAt5 = caught;
                        throw a(errorAt5);
                    }
                }
                // Index 5 stores its own first argument and ends the first choice.
                try {
                    formatArgs[0] = a(-2067498180 - -(char) -9867, -2067498180 - -(char) -26151, (int) key);
                    break firstChosen;
                } catch (IllegalStateException caught) {
                    errorAt5 = caught;
                }
                throw a(errorAt5);
            }
            thirdChosen: {
                IllegalStateException errorAt5;
                thirdAt5: {
                    IllegalStateException errorAt4;
                    thirdFailedAt4: {
                        thirdAt4: {
                            IllegalStateException errorAt3;
                            thirdFailedAt3: {
                                thirdAt3: {
                                    IllegalStateException defaultError;
                                    thirdFailedByDefault: {
                                        try {
                                            // The second argument is the same decoded text for
                                            // every index.
                                            formatArgs[1] = a(-2067498180 - -(char) -9868, 2067498180 - (char) -27279, (int) key);
                                            if (token == null) {
                                                break thirdChosen;
                                            }
                                            // Only indexes 3, 4 and 5 have their own third
                                            // argument; others fall to the default.
                                            switch (index) {
                                                case 3:
                                                    break thirdAt3;
                                                case 4:
                                                    break thirdAt4;
                                                case 5:
                                                    break thirdAt5;
                                                default:
                                                    break;
                                            }
                                        } catch (IllegalStateException caught) {
                                            try {
                                                throw a(caught);
                                            } catch (IllegalStateException rethrown) {
                                                defaultError = rethrown;
                                                break thirdFailedByDefault;
                                            }
                                        }
                                        try {
                                            try {
                                                // Indexes 0, 1 and 2 share this default third
                                                // argument.
                                                formatArgs[2] = a(-2067498180 - -(char) -9865, -2067498180 - -(char) -22008,
                                                        (int) key);
                                                if (token == null) {
                                                    break thirdAt3;
                                                }
                                                break thirdChosen;
                                            } catch (IllegalStateException caught) {
                                                defaultError = caught;
                                            }
                                        } catch (IllegalStateException caught) {
                                            errorAt3 = caught;
                                            break thirdFailedAt3;
                                        }
                                    }
                                    try {
                                        throw a(defaultError);
                                    } catch (IllegalStateException caught) {
                                        errorAt3 = caught;
                                        break thirdFailedAt3;
                                    }
                                }
                                try {
                                    try {
                                        // Index 3 stores its own third argument.
                                        formatArgs[2] = a(-2067498180 - -(char) -9866, 2067498180 - (char) -4245, (int) key);
                                        if (token == null) {
                                            break thirdAt4;
                                        }
                                        break thirdChosen;
                                    } catch (IllegalStateException caught) {
                                        errorAt3 = caught;
                                    }
                                } catch (IllegalStateException caught) {
                                    errorAt4 = caught;
                                    break thirdFailedAt4;
                                }
                            }
                            try {
                                throw a(errorAt3);
                            } catch (IllegalStateException caught) {
                                errorAt4 = caught;
                                break thirdFailedAt4;
                            }
                        }
                        try {
                            try {
                                // Index 4 stores its own third argument.
                                formatArgs[2] = a(-2067498180 - -(char) -9871, 2067498180 - (char) -3215, (int) key);
                                if (token == null) {
                                    break thirdAt5;
                                }
                                break thirdChosen;
                            } catch (IllegalStateException caught) {
                                errorAt4 = caught;
                            }
                        } catch (IllegalStateException caught) {
                            errorAt5 = caught;
                            throw a(errorAt5);
                        }
                    }
                    try {
                        throw a(errorAt4);
                    } catch (IllegalStateException caught) {
                        errorAt5 = caught;
                        throw a(errorAt5);
                    }
                }
                try {
                    // Index 5 stores its own third argument.
                    formatArgs[2] = a(-2067498180 - -(char) -9872, -2067498180 - -(char) -15195, (int) key);
                    break thirdChosen;
                } catch (IllegalStateException caught) {
                    errorAt5 = caught;
                }
                throw a(errorAt5);
            }
            // String.format fills the decoded format with the three chosen arguments, so a format
            // needing more than three values would throw MissingFormatArgumentException here.
            String message = String.format(format, formatArgs);
            // The method never returns normally: it throws this exception, or rethrows any earlier
            // failure through sneakyThrow.
            throw new IllegalArgumentException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Identity function used in the rethrow chains: it returns its argument so the caller throws
     * the very same exception instance.
     */
    private static Throwable a(Throwable e) {
        return e;
    }

    // Decodes the string table entry selected by the arguments and caches it.
    private static String a(int id, int seed, int salt) {
        // The slot is the low 16 bits of id ^ salt ^ 0x5b5b and must fall within the 18-entry
        // tables; the same id with a different salt selects a different slot, so callers must pass
        // the key they were given.
        int slot = (id ^ salt ^ 0x5b5b) & 0xffff;
        // A null cache slot means this entry has not been decoded yet; once filled it is returned
        // directly without decoding again.
        if (qx.c[slot] == null) {
            char[] chars = b[slot].toCharArray();
            int offset;
            // The low byte of the entry's first character selects a shift from a fixed 256-entry
            // table, with the default covering 255.
            switch (chars[0] & 0xff) {
                case 0:
                    offset = 127;
                    break;
                case 1:
                    offset = 11;
                    break;
                case 2:
                    offset = 130;
                    break;
                case 3:
                    offset = 115;
                    break;
                case 4:
                    offset = 229;
                    break;
                case 5:
                    offset = 241;
                    break;
                case 6:
                    offset = 128;
                    break;
                case 7:
                    offset = 214;
                    break;
                case 8:
                    offset = 35;
                    break;
                case 9:
                    offset = 55;
                    break;
                case 10:
                    offset = 138;
                    break;
                case 11:
                    offset = 57;
                    break;
                case 12:
                    offset = 206;
                    break;
                case 13:
                    offset = 23;
                    break;
                case 14:
                    offset = 124;
                    break;
                case 15:
                    offset = 132;
                    break;
                case 16:
                    offset = 166;
                    break;
                case 17:
                    offset = 100;
                    break;
                case 18:
                    offset = 96;
                    break;
                case 19:
                    offset = 246;
                    break;
                case 20:
                    offset = 250;
                    break;
                case 21:
                    offset = 3;
                    break;
                case 22:
                    offset = 37;
                    break;
                case 23:
                    offset = 31;
                    break;
                case 24:
                    offset = 139;
                    break;
                case 25:
                    offset = 36;
                    break;
                case 26:
                    offset = 93;
                    break;
                case 27:
                    offset = 45;
                    break;
                case 28:
                    offset = 4;
                    break;
                case 29:
                    offset = 9;
                    break;
                case 30:
                    offset = 162;
                    break;
                case 31:
                    offset = 119;
                    break;
                case 32:
                    offset = 251;
                    break;
                case 33:
                    offset = 81;
                    break;
                case 34:
                    offset = 179;
                    break;
                case 35:
                    offset = 149;
                    break;
                case 36:
                    offset = 71;
                    break;
                case 37:
                    offset = 40;
                    break;
                case 38:
                    offset = 97;
                    break;
                case 39:
                    offset = 109;
                    break;
                case 40:
                    offset = 50;
                    break;
                case 41:
                    offset = 90;
                    break;
                case 42:
                    offset = 92;
                    break;
                case 43:
                    offset = 120;
                    break;
                case 44:
                    offset = 161;
                    break;
                case 45:
                    offset = 52;
                    break;
                case 46:
                    offset = 203;
                    break;
                case 47:
                    offset = 27;
                    break;
                case 48:
                    offset = 68;
                    break;
                case 49:
                    offset = 17;
                    break;
                case 50:
                    offset = 125;
                    break;
                case 51:
                    offset = 69;
                    break;
                case 52:
                    offset = 209;
                    break;
                case 53:
                    offset = 224;
                    break;
                case 54:
                    offset = 198;
                    break;
                case 55:
                    offset = 117;
                    break;
                case 56:
                    offset = 152;
                    break;
                case 57:
                    offset = 91;
                    break;
                case 58:
                    offset = 154;
                    break;
                case 59:
                    offset = 51;
                    break;
                case 60:
                    offset = 184;
                    break;
                case 61:
                    offset = 110;
                    break;
                case 62:
                    offset = 73;
                    break;
                case 63:
                    offset = 76;
                    break;
                case 64:
                    offset = 108;
                    break;
                case 65:
                    offset = 215;
                    break;
                case 66:
                    offset = 238;
                    break;
                case 67:
                    offset = 67;
                    break;
                case 68:
                    offset = 226;
                    break;
                case 69:
                    offset = 212;
                    break;
                case 70:
                    offset = 216;
                    break;
                case 71:
                    offset = 143;
                    break;
                case 72:
                    offset = 30;
                    break;
                case 73:
                    offset = 85;
                    break;
                case 74:
                    offset = 172;
                    break;
                case 75:
                    offset = 140;
                    break;
                case 76:
                    offset = 222;
                    break;
                case 77:
                    offset = 29;
                    break;
                case 78:
                    offset = 0;
                    break;
                case 79:
                    offset = 104;
                    break;
                case 80:
                    offset = 169;
                    break;
                case 81:
                    offset = 242;
                    break;
                case 82:
                    offset = 208;
                    break;
                case 83:
                    offset = 249;
                    break;
                case 84:
                    offset = 105;
                    break;
                case 85:
                    offset = 65;
                    break;
                case 86:
                    offset = 160;
                    break;
                case 87:
                    offset = 20;
                    break;
                case 88:
                    offset = 181;
                    break;
                case 89:
                    offset = 228;
                    break;
                case 90:
                    offset = 144;
                    break;
                case 91:
                    offset = 80;
                    break;
                case 92:
                    offset = 254;
                    break;
                case 93:
                    offset = 56;
                    break;
                case 94:
                    offset = 123;
                    break;
                case 95:
                    offset = 13;
                    break;
                case 96:
                    offset = 134;
                    break;
                case 97:
                    offset = 83;
                    break;
                case 98:
                    offset = 176;
                    break;
                case 99:
                    offset = 243;
                    break;
                case 100:
                    offset = 59;
                    break;
                case 101:
                    offset = 106;
                    break;
                case 102:
                    offset = 153;
                    break;
                case 103:
                    offset = 145;
                    break;
                case 104:
                    offset = 131;
                    break;
                case 105:
                    offset = 218;
                    break;
                case 106:
                    offset = 14;
                    break;
                case 107:
                    offset = 164;
                    break;
                case 108:
                    offset = 70;
                    break;
                case 109:
                    offset = 193;
                    break;
                case 110:
                    offset = 103;
                    break;
                case 111:
                    offset = 114;
                    break;
                case 112:
                    offset = 244;
                    break;
                case 113:
                    offset = 60;
                    break;
                case 114:
                    offset = 253;
                    break;
                case 115:
                    offset = 150;
                    break;
                case 116:
                    offset = 72;
                    break;
                case 117:
                    offset = 217;
                    break;
                case 118:
                    offset = 136;
                    break;
                case 119:
                    offset = 63;
                    break;
                case 120:
                    offset = 1;
                    break;
                case 121:
                    offset = 101;
                    break;
                case 122:
                    offset = 99;
                    break;
                case 123:
                    offset = 170;
                    break;
                case 124:
                    offset = 225;
                    break;
                case 125:
                    offset = 237;
                    break;
                case 126:
                    offset = 177;
                    break;
                case 127:
                    offset = 192;
                    break;
                case 128:
                    offset = 54;
                    break;
                case 129:
                    offset = 231;
                    break;
                case 130:
                    offset = 147;
                    break;
                case 131:
                    offset = 6;
                    break;
                case 132:
                    offset = 8;
                    break;
                case 133:
                    offset = 219;
                    break;
                case 134:
                    offset = 194;
                    break;
                case 135:
                    offset = 18;
                    break;
                case 136:
                    offset = 159;
                    break;
                case 137:
                    offset = 190;
                    break;
                case 138:
                    offset = 187;
                    break;
                case 139:
                    offset = 239;
                    break;
                case 140:
                    offset = 163;
                    break;
                case 141:
                    offset = 173;
                    break;
                case 142:
                    offset = 175;
                    break;
                case 143:
                    offset = 62;
                    break;
                case 144:
                    offset = 22;
                    break;
                case 145:
                    offset = 86;
                    break;
                case 146:
                    offset = 197;
                    break;
                case 147:
                    offset = 227;
                    break;
                case 148:
                    offset = 15;
                    break;
                case 149:
                    offset = 247;
                    break;
                case 150:
                    offset = 230;
                    break;
                case 151:
                    offset = 148;
                    break;
                case 152:
                    offset = 2;
                    break;
                case 153:
                    offset = 26;
                    break;
                case 154:
                    offset = 195;
                    break;
                case 155:
                    offset = 157;
                    break;
                case 156:
                    offset = 88;
                    break;
                case 157:
                    offset = 146;
                    break;
                case 158:
                    offset = 44;
                    break;
                case 159:
                    offset = 185;
                    break;
                case 160:
                    offset = 171;
                    break;
                case 161:
                    offset = 107;
                    break;
                case 162:
                    offset = 213;
                    break;
                case 163:
                    offset = 235;
                    break;
                case 164:
                    offset = 10;
                    break;
                case 165:
                    offset = 211;
                    break;
                case 166:
                    offset = 245;
                    break;
                case 167:
                    offset = 178;
                    break;
                case 168:
                    offset = 66;
                    break;
                case 169:
                    offset = 204;
                    break;
                case 170:
                    offset = 210;
                    break;
                case 171:
                    offset = 28;
                    break;
                case 172:
                    offset = 234;
                    break;
                case 173:
                    offset = 180;
                    break;
                case 174:
                    offset = 47;
                    break;
                case 175:
                    offset = 19;
                    break;
                case 176:
                    offset = 84;
                    break;
                case 177:
                    offset = 53;
                    break;
                case 178:
                    offset = 38;
                    break;
                case 179:
                    offset = 141;
                    break;
                case 180:
                    offset = 174;
                    break;
                case 181:
                    offset = 156;
                    break;
                case 182:
                    offset = 78;
                    break;
                case 183:
                    offset = 94;
                    break;
                case 184:
                    offset = 77;
                    break;
                case 185:
                    offset = 111;
                    break;
                case 186:
                    offset = 221;
                    break;
                case 187:
                    offset = 240;
                    break;
                case 188:
                    offset = 196;
                    break;
                case 189:
                    offset = 75;
                    break;
                case 190:
                    offset = 32;
                    break;
                case 191:
                    offset = 21;
                    break;
                case 192:
                    offset = 43;
                    break;
                case 193:
                    offset = 167;
                    break;
                case 194:
                    offset = 113;
                    break;
                case 195:
                    offset = 252;
                    break;
                case 196:
                    offset = 58;
                    break;
                case 197:
                    offset = 42;
                    break;
                case 198:
                    offset = 48;
                    break;
                case 199:
                    offset = 87;
                    break;
                case 200:
                    offset = 201;
                    break;
                case 201:
                    offset = 118;
                    break;
                case 202:
                    offset = 207;
                    break;
                case 203:
                    offset = 151;
                    break;
                case 204:
                    offset = 199;
                    break;
                case 205:
                    offset = 168;
                    break;
                case 206:
                    offset = 126;
                    break;
                case 207:
                    offset = 98;
                    break;
                case 208:
                    offset = 95;
                    break;
                case 209:
                    offset = 61;
                    break;
                case 210:
                    offset = 188;
                    break;
                case 211:
                    offset = 89;
                    break;
                case 212:
                    offset = 142;
                    break;
                case 213:
                    offset = 39;
                    break;
                case 214:
                    offset = 137;
                    break;
                case 215:
                    offset = 155;
                    break;
                case 216:
                    offset = 24;
                    break;
                case 217:
                    offset = 220;
                    break;
                case 218:
                    offset = 189;
                    break;
                case 219:
                    offset = 186;
                    break;
                case 220:
                    offset = 112;
                    break;
                case 221:
                    offset = 116;
                    break;
                case 222:
                    offset = 191;
                    break;
                case 223:
                    offset = 5;
                    break;
                case 224:
                    offset = 74;
                    break;
                case 225:
                    offset = 129;
                    break;
                case 226:
                    offset = 200;
                    break;
                case 227:
                    offset = 12;
                    break;
                case 228:
                    offset = 236;
                    break;
                case 229:
                    offset = 64;
                    break;
                case 230:
                    offset = 49;
                    break;
                case 231:
                    offset = 7;
                    break;
                case 232:
                    offset = 165;
                    break;
                case 233:
                    offset = 233;
                    break;
                case 234:
                    offset = 202;
                    break;
                case 235:
                    offset = 33;
                    break;
                case 236:
                    offset = 79;
                    break;
                case 237:
                    offset = 223;
                    break;
                case 238:
                    offset = 255;
                    break;
                case 239:
                    offset = 25;
                    break;
                case 240:
                    offset = 183;
                    break;
                case 241:
                    offset = 82;
                    break;
                case 242:
                    offset = 46;
                    break;
                case 243:
                    offset = 16;
                    break;
                case 244:
                    offset = 122;
                    break;
                case 245:
                    offset = 133;
                    break;
                case 246:
                    offset = 34;
                    break;
                case 247:
                    offset = 102;
                    break;
                case 248:
                    offset = 121;
                    break;
                case 249:
                    offset = 41;
                    break;
                case 250:
                    offset = 182;
                    break;
                case 251:
                    offset = 135;
                    break;
                case 252:
                    offset = 205;
                    break;
                case 253:
                    offset = 232;
                    break;
                case 254:
                    offset = 248;
                    break;
                default:
                    offset = 158;
                    break;
            }
            int shift = offset;
            int mixed;
            // Both starting keys come from mixed = seed ^ salt: the low byte for even positions
            // and the next byte for odd positions, each reduced by the shift and wrapped into 0 to
            // 255. For example with mixed 0x1234 and a shift of 100, evenKey is 0x34 - 100 = -48
            // wrapped to 208, and oddKey is 0x12 - 100 = -82 wrapped to 174.
            int evenKey = ((mixed = seed ^ salt) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions are decoded with separate running keys, so each character
            // depends on all earlier characters of the same parity and the entry has to be decoded
            // from the start in order.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char current = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (current ^ evenKey);
                    // After each character the key is rotated right by 3 bits within a byte and
                    // XORed with the decoded character. For example 208 is 0b11010000; rotating
                    // gives 0b00011010, which is 26, before the XOR.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // The decoded text is interned and cached, so later calls for the same slot return the
            // same String instance.
            qx.c[slot] = new String(chars).intern();
        }
        return qx.c[slot];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so no check happens at run time and checked exceptions pass
        // through undeclared; the RuntimeException return type lets callers write throw
        // sneakyThrow(t), although the method itself never returns.
        throw (T) thrown;
    }
}
