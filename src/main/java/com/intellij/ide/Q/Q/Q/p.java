/*
 * Keeps a value per key, lets callers subscribe to changes of one key or of two keys together, and
 * can keep a target key updated from other keys through a function. Every field read and method
 * call inside goes through reflective lookups in com.jetbrains.codeWithMe.model.k. Each lookup is
 * keyed by a fixed constant together with a long token, which comes from the caller or is fixed
 * inside a lambda. The five-argument q is the write path: it hands the key and a new K wrapping
 * the value to the value map, stops if the comparison with the previous entry reports no change,
 * and otherwise passes the value to each listener found for the key. The subscribe overloads
 * register consumers on a per-key list and return a lambda that undoes the registration, while the
 * derived overloads subscribe to source keys and write back through that same five-argument q. The
 * two instance maps are shared by all these calls, and the static int is separate state reached
 * only through v, q() and Q_3.
 */
package com.intellij.ide.Q.Q.Q;

import com.intellij.ide.Q.Q.qj;
import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

// Fields and methods are resolved at runtime from numeric tokens, so member names must stay as they are.
public class p implements P {
    /**
     * The qj handed to the constructor, which the one-argument q returns through a reflective
     * field read rather than directly.
     */
    @NotNull
    private final qj q;
    /**
     * Consumers per key; lists made by the single-key subscribe come from a CopyOnWriteArrayList
     * factory, so one list is shared by every later subscriber to that key.
     */
    private final Map<x<?>, List<Consumer<?>>> v;
    /**
     * Latest entry per key, each a K built around a written value; reads unwrap it with K::q and
     * subscribing reads a field from it to replay the current value.
     */
    private final Map<x<?>, K<?>> a;
    /**
     * Static int shared by all instances, changed only through v.
     */
    private static int Q;

    static {
        // Sets the flag at class initialization, so Q_3 returns 87 until v is called with another
        // value.
        v(0);
    }

    /**
     * Both maps start empty, so no key has an entry to replay or read until the first write; the
     * token argument is not read here.
     */
    public p(@NotNull long token, @NotNull qj q) {
        v = new HashMap<>();
        a = new HashMap<>();
        this.q = q;
    }

    /**
     * Fetches the field through a lookup resolved from the constant and token; any failure,
     * including a failed lookup, leaves unchecked through rethrow$.
     */
    @Override
    @NotNull
    public qj q(long token) {
        try {
            return (qj) com.jetbrains.codeWithMe.model.k.c(-3835491676275683219L, token).get(this);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Gets the listener list for key, passing a factory that builds a fresh CopyOnWriteArrayList,
     * and appends listener to it. Then it fetches the stored entry for key. When an entry exists
     * and token is non-negative, the entry's value is passed to listener before returning; a
     * negative token registers listener without that replay. The returned lambda undoes the
     * registration.
     */
    @Override
    public qs q(x key, Consumer listener, long token) {
        try {
            Object listenerMap = com.jetbrains.codeWithMe.model.k.c(-2062093204737445148L, token).get(this);
            Object[] lookupArgs = com.jetbrains.codeWithMe.model.k.a(key, (Function<x, List>) unused -> new CopyOnWriteArrayList<>());
            Method lookupMethod = com.jetbrains.codeWithMe.model.k.d(-2053933720051704610L, token);
            Object listResult;
            try {
                listResult = lookupMethod.invoke(listenerMap, lookupArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers and rethrow$ see the exception the
                // invoked method itself threw; every invoke in this class follows the same
                // pattern.
                throw e.getTargetException();
            }
            // Captured by the returned lambda, so unsubscribing works on this list object without
            // looking key up again.
            List list = (List) listResult;
            Object[] addArgs = com.jetbrains.codeWithMe.model.k.a(listener);
            Method addMethod = com.jetbrains.codeWithMe.model.k.d(-2239853187805461643L, token);
            try {
                addMethod.invoke(list, addArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object refMap = com.jetbrains.codeWithMe.model.k.c(-2054144201562927148L, token).get(this);
            Object[] getArgs = com.jetbrains.codeWithMe.model.k.a(key);
            Method getMethod = com.jetbrains.codeWithMe.model.k.d(-2295118112393342746L, token);
            Object refResult;
            try {
                refResult = getMethod.invoke(refMap, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Null when the lookup finds no entry for key, which skips the replay below.
            K ref = (K) refResult;
            // A value that is already known is delivered to the new listener right away.
            if (token >= 0L && ref != null) {
                // The listener receives a field read from the K entry, not the entry object
                // itself.
                Object[] acceptArgs = com.jetbrains.codeWithMe.model.k.a(com.jetbrains.codeWithMe.model.k.c(-2054119771818236103L,
                        token).get(ref));
                Method acceptMethod = com.jetbrains.codeWithMe.model.k.d(-2237945447545303146L, token);
                try {
                    acceptMethod.invoke(listener, acceptArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The removal runs with its own fixed token, independent of the token given to this
            // call, and its exceptions escape unchecked through rethrow$.
            return () -> {
                try {
                    long lambdaToken = 133297410201193L;
                    Object[] removeArgs = com.jetbrains.codeWithMe.model.k.a(listener);
                    Method removeMethod = com.jetbrains.codeWithMe.model.k.d(-3147395141102039249L, lambdaToken);
                    try {
                        removeMethod.invoke(list, removeArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Subscribes one listener to two keys and delivers a Pair whenever either key's listener
     * fires. The key that did not fire is read at that moment through a call whose arguments match
     * the reading overload. The returned lambda disposes both inner subscriptions.
     */
    @Override
    public qs q(x first, x second, Consumer listener, long token) {
        try {
            // Both inner subscribe calls receive this one derived token rather than the caller's.
            long subscribeToken = token ^ 0xf5a0138a6a5L;
            Consumer firstListener = value -> {
                try {
                    long lambdaToken = 16486387547169L;
                    Object[] valueArgs = com.jetbrains.codeWithMe.model.k.a(second, lambdaToken ^ 0x656016b4cfd7L);
                    Method valueMethod = com.jetbrains.codeWithMe.model.k.d(-170532106376838767L, lambdaToken);
                    Object otherValue;
                    try {
                        otherValue = valueMethod.invoke(this, valueArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The new value of first goes on the left. Example: second currently holds 9
                    // and first changes to 6, giving Pair(6, 9).
                    Object[] acceptArgs = com.jetbrains.codeWithMe.model.k.a(new Pair(value, otherValue));
                    Method acceptMethod = com.jetbrains.codeWithMe.model.k.d(-189646991292952007L, lambdaToken);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
            Consumer secondListener = value -> {
                try {
                    long lambdaToken = 127110148877266L;
                    Object[] valueArgs = com.jetbrains.codeWithMe.model.k.a(first, lambdaToken ^ 0x1805bcb45824L);
                    Method valueMethod = com.jetbrains.codeWithMe.model.k.d(7661001843519821410L, lambdaToken);
                    Object otherValue;
                    try {
                        otherValue = valueMethod.invoke(this, valueArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Reversed argument order keeps first's value on the left. Example: first
                    // holds 6 and second changes to 4, giving Pair(6, 4).
                    Object[] acceptArgs = com.jetbrains.codeWithMe.model.k.a(new Pair(otherValue, value));
                    Method acceptMethod = com.jetbrains.codeWithMe.model.k.d(7686871011744253386L, lambdaToken);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
            Object[] firstArgs = com.jetbrains.codeWithMe.model.k.a(first, firstListener, subscribeToken);
            Method firstSubscribeMethod = com.jetbrains.codeWithMe.model.k.d(5067379466525008400L, token);
            qs firstResult;
            try {
                firstResult = (qs) firstSubscribeMethod.invoke(this, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Held for the returned lambda; if the second subscribe call throws, this first
            // subscription is not undone before the exception leaves.
            qs firstSubscription = firstResult;
            Object[] secondArgs = com.jetbrains.codeWithMe.model.k.a(second, secondListener, subscribeToken);
            Method secondSubscribeMethod = com.jetbrains.codeWithMe.model.k.d(5067379466525008400L, token);
            qs secondSubscription;
            try {
                secondSubscription = (qs) secondSubscribeMethod.invoke(this, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Disposes the first subscription and then the second; if disposing the first throws,
            // the second is not reached.
            return () -> {
                try {
                    long lambdaToken = 57552907553064L;
                    Object[] firstDisposeArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method firstDisposeMethod = com.jetbrains.codeWithMe.model.k.d(5465685506532113674L, lambdaToken);
                    try {
                        firstDisposeMethod.invoke(firstSubscription, firstDisposeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondDisposeArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method secondDisposeMethod = com.jetbrains.codeWithMe.model.k.d(5465685506532113674L, lambdaToken);
                    try {
                        secondDisposeMethod.invoke(secondSubscription, secondDisposeArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The token for every lookup here is assembled from high, middle and low. After the reflective
     * call with key and a new K around value, the returned previous entry, if any, is compared
     * with value by a static two-argument call, and a true result ends the call. Otherwise the
     * listener list for key is fetched with a default built by a static no-argument call, and each
     * listener gets value in list order.
     */
    @Override
    public void q(int high, x key, int middle, Object value, short low) {
        try {
            // high fills bits 32 to 63, the low 16 bits of middle fill bits 16 to 31, and the low
            // 16 bits of low fill bits 0 to 15. Higher bits of middle and the sign extension of
            // low are shifted away. Example: high 1, middle 2 and low 3 give 0x0000000100020003.
            long token = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
            Object refMap = com.jetbrains.codeWithMe.model.k.c(-2083694842409398337L, token).get(this);
            Object[] putArgs = com.jetbrains.codeWithMe.model.k.a(key, new K(value));
            Method putMethod = com.jetbrains.codeWithMe.model.k.d(-2271325591141872100L, token);
            Object putResult;
            try {
                putResult = putMethod.invoke(refMap, putArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Null on the first write for key, in which case listeners are notified without any
            // comparison.
            K previous = (K) putResult;
            // Listeners are not notified when the stored value did not change.
            if (previous != null) {
                // The comparison sees a field of the previous K against the raw new value, so both
                // sides are unwrapped values.
                Object previousValue = com.jetbrains.codeWithMe.model.k.c(-2083687936014096558L, token).get(previous);
                Object[] compareArgs = com.jetbrains.codeWithMe.model.k.a(previousValue, value);
                Method compareMethod = com.jetbrains.codeWithMe.model.k.d(-2278596101340226887L, token);
                boolean unchanged;
                try {
                    // Invoked with a null receiver, so the compare method must be static; its
                    // Boolean result is unboxed, which throws NullPointerException if it is null.
                    unchanged = (Boolean) compareMethod.invoke(null, compareArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (unchanged) {
                    return;
                }
            }
            Object listenerMap = com.jetbrains.codeWithMe.model.k.c(-2086586062350142833L, token).get(this);
            Object[] defaultArgs = com.jetbrains.codeWithMe.model.k.d();
            Method defaultMethod = com.jetbrains.codeWithMe.model.k.d(-2277469955948135060L, token);
            Object defaultListeners;
            try {
                // Also static; its result is the fallback passed with key to the list lookup, and
                // the lookup result is cast to List and iterated, so that fallback must be a List
                // for keys nobody subscribed to.
                defaultListeners = defaultMethod.invoke(null, defaultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] lookupArgs = com.jetbrains.codeWithMe.model.k.a(key, defaultListeners);
            Method lookupMethod = com.jetbrains.codeWithMe.model.k.d(-2083611890480325791L, token);
            Object listeners;
            try {
                listeners = lookupMethod.invoke(listenerMap, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ((List) listeners).forEach((Consumer<Consumer>) listener -> {
                try {
                    long lambdaToken = 58608352445153L;
                    // Each listener gets the raw value. An exception from one listener escapes
                    // through rethrow$ and ends the forEach, so listeners after it are not called
                    // for this write. When iterating a CopyOnWriteArrayList made at subscribe
                    // time, the loop works on a snapshot, so a listener unsubscribing during
                    // delivery does not disturb it.
                    Object[] acceptArgs = com.jetbrains.codeWithMe.model.k.a(value);
                    Method acceptMethod = com.jetbrains.codeWithMe.model.k.d(4872339146829573369L, lambdaToken);
                    try {
                        acceptMethod.invoke(listener, acceptArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            });
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Reads the current value for key. The entry lookup result passes through a static
     * one-argument wrap, then a call taking K::q to unwrap it, then a call given null whose result
     * is returned, so null is the argument the last step of the chain receives.
     */
    @Override
    public Object q(x key, long token) {
        try {
            Object refMap = com.jetbrains.codeWithMe.model.k.c(3532606286627741100L, token).get(this);
            Object[] getArgs = com.jetbrains.codeWithMe.model.k.a(key);
            Method getMethod = com.jetbrains.codeWithMe.model.k.d(3629472716560597662L, token);
            Object ref;
            try {
                ref = getMethod.invoke(refMap, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] wrapArgs = com.jetbrains.codeWithMe.model.k.a(ref);
            Method wrapMethod = com.jetbrains.codeWithMe.model.k.d(3631695017883232628L, token);
            Object wrapped;
            try {
                wrapped = wrapMethod.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] mapArgs = com.jetbrains.codeWithMe.model.k.a((Function<K<Object>, Object>) K::q);
            Method mapMethod = com.jetbrains.codeWithMe.model.k.d(3631633727375762475L, token);
            Object mapped;
            try {
                mapped = mapMethod.invoke(wrapped, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] fallbackArgs = com.jetbrains.codeWithMe.model.k.a(null);
            Method fallbackMethod = com.jetbrains.codeWithMe.model.k.d(3532900840398128542L, token);
            try {
                return fallbackMethod.invoke(mapped, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Subscribes to source with a consumer that applies function to each delivered value and
     * writes the result to target through the five-argument write. Because that write skips values
     * the comparison reports as unchanged, target's listeners hear only results that differ from
     * the stored one. Disposing the returned subscription stops further updates, but target keeps
     * its last value.
     */
    @Override
    public qs q(x target, x source, Function function, long token) {
        try {
            Object[] subscribeArgs = com.jetbrains.codeWithMe.model.k.a(source, (Consumer<Object>) value -> {
                try {
                    long lambdaToken = 37767193298485L;
                    // The write path takes its token in three pieces, so this derived token is
                    // split the same way the write path reassembles it.
                    long fireToken = lambdaToken ^ 0x25e017c8e7d0L;
                    // Inverse of the write-path packing: bits 32 to 63 become high, bits 16 to 31
                    // become middle, and bits 0 to 15 become low. Example: 0x0000000100020003
                    // splits into 1, 2 and 3. Casting low to short below can make it negative, but
                    // the packing keeps only its 16 bits, so the round trip still holds.
                    int high = (int) (fireToken >>> 32);
                    int middle = (int) (fireToken << 32 >>> 48);
                    int low = (int) (fireToken << 48 >>> 48);
                    Object[] applyArgs = com.jetbrains.codeWithMe.model.k.a(value);
                    Method applyMethod = com.jetbrains.codeWithMe.model.k.d(567048923854708482L, lambdaToken);
                    Object mapped;
                    try {
                        mapped = applyMethod.invoke(function, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] fireArgs = com.jetbrains.codeWithMe.model.k.a(high, target, middle, mapped, (short) low);
                    Method fireMethod = com.jetbrains.codeWithMe.model.k.d(533828424384789646L, lambdaToken);
                    try {
                        fireMethod.invoke(this, fireArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }, token ^ 0x7203f9bb3e76L);
            // Its arguments of source, consumer and derived token match the single-key subscribe
            // overload's parameters.
            Method subscribeMethod = com.jetbrains.codeWithMe.model.k.d(-2413490011478983997L, token);
            try {
                return (qs) subscribeMethod.invoke(this, subscribeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Like the mapping overload, but with two sources: whenever either fires, function gets
     * first's value and then second's value, and its result is written to target. The source that
     * did not fire is read at that moment. Example: with an adding function, first holds 2 and
     * second changes to 4, so function gets (2, 4) and 6 is written to target.
     */
    @Override
    public qs q(x target, long token, x first, x second, BiFunction function) {
        try {
            // Both inner subscribe calls share this derived token rather than the caller's.
            long subscribeToken = token ^ 0x9b613ae334L;
            Consumer firstListener = value -> {
                try {
                    long lambdaToken = 64224185791905L;
                    long valueToken = lambdaToken ^ 0x51f7c4368657L;
                    // Split below into the three pieces the write path takes, exactly as in the
                    // mapping overload.
                    long fireToken = lambdaToken ^ 0x3dd0102b5444L;
                    int high = (int) (fireToken >>> 32);
                    int middle = (int) (fireToken << 32 >>> 48);
                    int low = (int) (fireToken << 48 >>> 48);
                    Object[] valueArgs = com.jetbrains.codeWithMe.model.k.a(second, valueToken);
                    Method valueMethod = com.jetbrains.codeWithMe.model.k.d(-5466787875504895983L, lambdaToken);
                    Object otherValue;
                    try {
                        otherValue = valueMethod.invoke(this, valueArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] applyArgs = com.jetbrains.codeWithMe.model.k.a(value, otherValue);
                    Method applyMethod = com.jetbrains.codeWithMe.model.k.d(-5237549237647225678L, lambdaToken);
                    Object combined;
                    try {
                        combined = applyMethod.invoke(function, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] fireArgs = com.jetbrains.codeWithMe.model.k.a(high, target, middle, combined, (short) low);
                    Method fireMethod = com.jetbrains.codeWithMe.model.k.d(-5405284719479386342L, lambdaToken);
                    try {
                        fireMethod.invoke(this, fireArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
            Consumer secondListener = value -> {
                try {
                    long lambdaToken = 19471057716066L;
                    long valueToken = lambdaToken ^ 0x7a2bea8bb094L;
                    long fireToken = lambdaToken ^ 0x160c3e966287L;
                    int high = (int) (fireToken >>> 32);
                    int middle = (int) (fireToken << 32 >>> 48);
                    int low = (int) (fireToken << 48 >>> 48);
                    Object[] valueArgs = com.jetbrains.codeWithMe.model.k.a(first, valueToken);
                    Method valueMethod = com.jetbrains.codeWithMe.model.k.d(-9015860416724369710L, lambdaToken);
                    Object otherValue;
                    try {
                        otherValue = valueMethod.invoke(this, valueArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Reversed order keeps first's value as the first argument to function.
                    Object[] applyArgs = com.jetbrains.codeWithMe.model.k.a(otherValue, value);
                    Method applyMethod = com.jetbrains.codeWithMe.model.k.d(-9109841499958904207L, lambdaToken);
                    Object combined;
                    try {
                        combined = applyMethod.invoke(function, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] fireArgs = com.jetbrains.codeWithMe.model.k.a(high, target, middle, combined, (short) low);
                    Method fireMethod = com.jetbrains.codeWithMe.model.k.d(-9061319469516146215L, lambdaToken);
                    try {
                        fireMethod.invoke(this, fireArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
            // If subscribing to second fails, this first subscription stays registered, since
            // nothing disposes it before the exception leaves.
            Object[] firstArgs = com.jetbrains.codeWithMe.model.k.a(first, firstListener, subscribeToken);
            Method firstSubscribeMethod = com.jetbrains.codeWithMe.model.k.d(271338612104537985L, token);
            qs firstResult;
            try {
                firstResult = (qs) firstSubscribeMethod.invoke(this, firstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            qs firstSubscription = firstResult;
            Object[] secondArgs = com.jetbrains.codeWithMe.model.k.a(second, secondListener, subscribeToken);
            Method secondSubscribeMethod = com.jetbrains.codeWithMe.model.k.d(271338612104537985L, token);
            qs secondSubscription;
            try {
                secondSubscription = (qs) secondSubscribeMethod.invoke(this, secondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Disposes the first subscription and then the second; a failure disposing the first
            // skips the second.
            return () -> {
                try {
                    long lambdaToken = 63259710604613L;
                    Object[] firstDisposeArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method firstDisposeMethod = com.jetbrains.codeWithMe.model.k.d(5167609897777426791L, lambdaToken);
                    try {
                        firstDisposeMethod.invoke(firstSubscription, firstDisposeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] secondDisposeArgs = com.jetbrains.codeWithMe.model.k.d();
                    Method secondDisposeMethod = com.jetbrains.codeWithMe.model.k.d(5167609897777426791L, lambdaToken);
                    try {
                        secondDisposeMethod.invoke(secondSubscription, secondDisposeArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            };
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Replaces the flag for every instance at once.
     */
    public static void v(int value) {
        Q = value;
    }

    /**
     * Returns the flag as last set by v or by the static initializer.
     */
    public static int q() {
        return Q;
    }

    /**
     * Gives 87 only while the flag is 0 and 0 for any other value; after v(5) it returns 0.
     */
    public static int Q_3() {
        int flag = q();
        if (flag == 0) {
            return 87;
        }
        return 0;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged,
        // checked or not. The RuntimeException return type only lets callers write throw
        // rethrow$(...), so the compiler treats each catch block as ending there.
        throw (T) thrown;
    }
}
