/*
 * Answers per-session queries for the outer Qs instance by looking up a given S value in an object
 * read through k.c and then calling methods on the entry found, on its parts or on the outer
 * instance. The constructor walks a collection held by the outer instance and stores each QX entry
 * under the owner that its own keyed call returns. q(int, int, short, S) resets and then walks the
 * items listed for an owner. q(boolean, long) hands the private Q(boolean) to the application
 * executor service, which prepares the outer instance, flushes or collects it, and then finishes
 * it. Almost every call goes through a Method obtained from a constant and a long key, and most
 * methods route any Throwable through rethrow; a flowGuard string from Qs.Q() is read at the start
 * of most methods, and a non-null value changes which branches run.
 */
package com.intellij.ide.Q.a;

import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.codeWithMe.model.k;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * Extends T, passing the outer Qs and the protocol string straight to the super constructor, and
 * implements D; most overrides take a long key that is handed, together with fixed constants, to
 * k.c and k.d to reach their fields and methods.
 */
final class n extends T implements com.intellij.ide.Q.Q.D {
    /**
     * Owner supplied at construction and stored unchanged.
     */
    private final com.intellij.ide.Q.S v;
    @NotNull
    private final com.intellij.ide.Q.Q.q0 E;
    /**
     * Context description supplied at construction; nothing in this class reads it by this name.
     */
    private final com.intellij.ide.Q.R a;
    /**
     * Maps an S value to a QX entry; it is created empty when the instance is built.
     */
    private final Map<com.intellij.ide.Q.S, QX> A = new HashMap<>();
    /**
     * Outer Qs instance, assigned from clientInfo right after the super call.
     */
    final Qs this$0;

    // Fields and methods are reached through keyed reflective lookups, so their names are kept.
    n(Qs clientInfo, com.intellij.ide.Q.S owner, @NotNull com.intellij.ide.Q.Q.q0 provider, long key,
            @NlsContexts.DetailedDescription com.intellij.ide.Q.R context,
            @NlsContexts.DetailedDescription String protocol) {
        // Java requires the super call first, so the outer reference and the other fields are set
        // only after T's constructor has finished.
        super(clientInfo, protocol);
        this$0 = clientInfo;
        // XOR with a fixed constant gives the key passed to each entry's owner call; a different
        // incoming key yields a different derived value.
        long entryKey = key ^ 0x521a2ec60442L;
        // Read once; the do-while below repeats only while it is null, so a non-null value stops
        // the walk after the first entry is stored.
        String flowGuard = Qs.Q();
        try {
            this.v = owner;
            E = provider;
            this.a = context;
            // Indexes the entries of the outer instance by their owner.
            Object histories = k.c(-2126339331984811463L, key).get(clientInfo);
            Object[] iteratorArguments = k.d();
            Method iteratorMethod = k.d(-2091465232624651466L, key);
            Iterator iterator;
            try {
                // Gets an Iterator from the collection through a keyed call; the cast throws
                // ClassCastException if the target returns anything else.
                iterator = (Iterator) iteratorMethod.invoke(histories, iteratorArguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that the caller sees the exception thrown by
                // the target itself; every reflective call in this class uses this pattern.
                throw e.getTargetException();
            }
            do {
                Object[] hasNextArguments = k.d();
                Method hasNextMethod = k.d(-2090789591328926639L, key);
                boolean hasNext;
                try {
                    hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // An exhausted iterator ends the constructor normally, so an empty collection
                // stores nothing.
                if (!hasNext) {
                    return;
                }
                Object[] nextArguments = k.d();
                Method nextMethod = k.d(-2090528290671979006L, key);
                Object next;
                try {
                    next = nextMethod.invoke(iterator, nextArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Each element must be a QX, or the cast throws and construction fails through
                // rethrow.
                QX entry = (QX) next;
                Object entries = k.c(-2186688618820967098L, key).get(this);
                Object[] ownerArguments = k.a(entryKey);
                Method ownerMethod = k.d(-2126143767992429193L, key);
                Object entryOwner;
                try {
                    // The lookup key comes from the entry itself, not from the owner argument of
                    // this constructor.
                    entryOwner = ownerMethod.invoke(entry, ownerArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] putArguments = k.a(entryOwner, entry);
                Method putMethod = k.d(-2147707662076408745L, key);
                try {
                    // Stores the pair with the owner first and the entry second, into the object
                    // read at the start of this iteration.
                    putMethod.invoke(entries, putArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } while (flowGuard == null);
        } catch (Throwable thrown) {
            // Checked exceptions from any keyed call pass through unchanged, because rethrow
            // throws the original Throwable without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the stored owner when it is set; only when it is null and no guard is active does it
     * fall back to a keyed method on this instance, called with a derived key.
     */
    @Override
    public com.intellij.ide.Q.S Q(long key) {
        try {
            // Derived only for the fallback call below.
            long sourceKey = key ^ 0x76ace5fd513fL;
            String flowGuard = Qs.Q();
            com.intellij.ide.Q.S owner = (com.intellij.ide.Q.S) k.c(4680915365492410239L, key).get(this);
            // With an active guard the stored value is returned as it is, even when it is null.
            if (flowGuard != null) {
                return owner;
            }
            if (owner != null) {
                return owner;
            }
            Object[] sourceArguments = k.a(sourceKey);
            Method sourceMethod = k.d(4680435724635569365L, key);
            try {
                return (com.intellij.ide.Q.S) sourceMethod.invoke(this, sourceArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Declared NotNull, but the value comes straight from the keyed field read with no check here.
     */
    @Override
    @NotNull
    public com.intellij.ide.Q.Q.q0 q_3(long key) {
        try {
            return (com.intellij.ide.Q.Q.q0) k.c(8758769687340219721L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Ignores the key and always returns null.
     */
    @Override
    public com.intellij.ide.Q.S q_7(long key) {
        return null;
    }

    /**
     * Takes the values of the lookup object through a keyed call and passes them to a static keyed
     * method, returning whatever Collection that method produces.
     */
    @Override
    public Collection q_8(long key) {
        try {
            Object entries = k.c(3265469636915079600L, key).get(this);
            Object[] valuesArguments = k.d();
            Method valuesMethod = k.d(3367718799793036976L, key);
            Object values;
            try {
                values = valuesMethod.invoke(entries, valuesArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] collectArguments = k.a(values);
            Method collectMethod = k.d(3367984777486263236L, key);
            try {
                // A null receiver is what Method.invoke expects for a static method; an instance
                // method here would throw NullPointerException.
                return (Collection) collectMethod.invoke(null, collectArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a K for a session that has an entry: it reads the entry's arguments and a details
     * object, asks the details for a boolean flag, and passes both to K with the session and a
     * derived key. A session without an entry yields null, not an empty K.
     */
    @Override
    public com.intellij.ide.Q.K q(com.intellij.ide.Q.S session, long key) {
        try {
            // Four derived keys, one for each keyed call and one for the K constructor, each being
            // the incoming key XORed with its own constant.
            long argumentsKey = key ^ 0x41fe75de8860L;
            long detailsKey = key ^ 0x2b20fe52f5e8L;
            long flagKey = key ^ 0xeeb1e718fc9L;
            long entryKey = key ^ 0x27f444bacf9cL;
            Object entries = k.c(-4710657886891984319L, key).get(this);
            Object[] lookupArguments = k.a(session);
            Method lookupMethod = k.d(-4827493847789630015L, key);
            Object found;
            try {
                found = lookupMethod.invoke(entries, lookupArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            QX entry = (QX) found;
            if (entry != null) {
                Object[] argumentsArguments = k.a(argumentsKey);
                Method argumentsMethod = k.d(-4794856615459270764L, key);
                com.intellij.ide.Q.g entryArguments;
                try {
                    entryArguments = (com.intellij.ide.Q.g) argumentsMethod.invoke(entry, argumentsArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] detailsArguments = k.a(detailsKey);
                Method detailsMethod = k.d(-4806902740251143873L, key);
                Object details;
                try {
                    details = detailsMethod.invoke(entry, detailsArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] flagArguments = k.a(flagKey);
                Method flagMethod = k.d(-4806480796243787656L, key);
                boolean flag;
                try {
                    flag = (Boolean) flagMethod.invoke(details, flagArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The fourth argument is fixed to true on this path; only the fifth varies, taken
                // from the details.
                return new com.intellij.ide.Q.K(entryKey, session, entryArguments, true, flag);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reports whether a session's entry answers true to a keyed check.
     */
    @Override
    public boolean q(long key, com.intellij.ide.Q.S session) {
        try {
            long confirmKey = key ^ 0x37ebf90fa44aL;
            String flowGuard = Qs.Q();
            Object entries = k.c(242926445519996862L, key).get(this);
            Object[] lookupArguments = k.a(session);
            Method lookupMethod = k.d(71536565879320638L, key);
            Object found;
            try {
                found = lookupMethod.invoke(entries, lookupArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            QX entry = (QX) found;
            Object value = entry;
            // For a positive key and no guard, a missing entry gives false before any call is
            // made; an existing entry gives the Boolean its keyed check returns.
            if (key > 0L) {
                if (flowGuard == null && entry == null) {
                    return false;
                }
                Object[] confirmArguments = k.a(confirmKey);
                Method confirmMethod = k.d(51038215274106500L, key);
                try {
                    value = confirmMethod.invoke(entry, confirmArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (Boolean) value;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @NotNull
    public Collection q_9(com.intellij.ide.Q.S session, long key) {
        try {
            long listKey = key ^ 0x2ec9f9e2324eL;
            String flowGuard = Qs.Q();
            Object entries = k.c(983237166216743236L, key).get(this);
            Object[] lookupArguments = k.a(session);
            Method lookupMethod = k.d(1009935026424069828L, key);
            Object found;
            try {
                found = lookupMethod.invoke(entries, lookupArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            QM pending = (QM) found;
            Collection collection;
            // The fallback list is used only when all three conditions hold: a non-negative key,
            // no guard and no QM for the session.
            if (key >= 0L && flowGuard == null && pending == null) {
                Object[] emptyArguments = k.d();
                Method emptyMethod = k.d(1021712080914469669L, key);
                try {
                    // The static result is cast to List, so the target must return a List.
                    collection = (List) emptyMethod.invoke(null, emptyArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                Object value = pending;
                // With a non-negative key, the QM found is asked for its list through a keyed
                // call.
                if (key >= 0L) {
                    Object[] listArguments = k.a(listKey);
                    Method listMethod = k.d(1038009541045827927L, key);
                    try {
                        value = listMethod.invoke(value, listArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                collection = (Collection) value;
            }
            return collection;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Finds a string for a session: the entry's holder is asked for a name, and when there is no
     * entry or the name is null, a keyed method on the session itself supplies it. Unlike the
     * other queries, it uses a fixed internal key rather than a parameter.
     */
    @Override
    public String Q(com.intellij.ide.Q.S session) {
        try {
            long key = 138787736864585L;
            long holderKey = key ^ 0xf5cffee0e08L;
            long nameKey = key ^ 0x2b95565e67acL;
            // Splits the derived key for the name call into bits 32 to 63, bits 16 to 31 and bits
            // 0 to 15, the last passed as a short. For 0x0000000100020003 the parts are 1, 2 and
            // 3, which is the layout q(int, int, short, S) packs back into one long.
            int nameHigh = (int) (nameKey >>> 32);
            int nameMiddle = (int) (nameKey << 32 >>> 48);
            int nameLow = (int) (nameKey << 48 >>> 48);
            long fallbackKey = key ^ 0xa0f81bb80ffL;
            String flowGuard = Qs.Q();
            String name = null;
            Object entries = k.c(4990065216186597793L, key).get(this);
            Object[] lookupArguments = k.a(session);
            Method lookupMethod = k.d(5107486117463160353L, key);
            Object found;
            try {
                found = lookupMethod.invoke(entries, lookupArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            QX entry = (QX) found;
            // With no guard, a missing entry skips the holder and name calls and leaves name null.
            if (flowGuard != null || entry != null) {
                Object[] holderArguments = k.a(holderKey);
                Method holderMethod = k.d(5091978059234831071L, key);
                Object holder;
                try {
                    holder = holderMethod.invoke(entry, holderArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] nameArguments = k.a(nameHigh, nameMiddle, (short) nameLow);
                Method nameMethod = k.d(5092757638054389755L, key);
                try {
                    name = (String) nameMethod.invoke(holder, nameArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // A null name falls through to the session's own value; an active guard forces a
            // return here even then.
            if (flowGuard != null || name != null) {
                return name;
            }
            Object[] fallbackArguments = k.a(fallbackKey);
            Method fallbackMethod = k.d(5058981696863130585L, key);
            try {
                return (String) fallbackMethod.invoke(session, fallbackArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * For a missing entry or a non-negative key, returns a K made by a keyed method on this
     * instance from the session and a derived key. Before that, when there is an entry and no
     * guard, the new arguments are resolved by a scope object into a qC. Only if that result
     * accepts them are they deployed on the entry, after which the scope is notified and then
     * fired.
     */
    @Override
    public com.intellij.ide.Q.K q(com.intellij.ide.Q.S session, long key, com.intellij.ide.Q.g args) {
        try {
            long resolveKey = key ^ 0x187e2c7796d5L;
            long acceptKey = key ^ 0x4cc3c475f248L;
            long deployKey = key ^ 0x44bc958205aaL;
            // Uses the same three-part split as Q(S): the high 32 bits, then two 16-bit parts, the
            // last passed as a short.
            int deployHigh = (int) (deployKey >>> 32);
            int deployMiddle = (int) (deployKey << 32 >>> 48);
            int deployLow = (int) (deployKey << 48 >>> 48);
            long notifyKey = key ^ 0x1a6b03db8cf4L;
            long fireKey = key ^ 0x110f8d435880L;
            long entryKey = key ^ 0x5f31a68af4d2L;
            String flowGuard = Qs.Q();
            Object entries = k.c(5364419021316017811L, key).get(this);
            Object[] lookupArguments = k.a(session);
            Method lookupMethod = k.d(5319618526583421203L, key);
            Object found;
            try {
                found = lookupMethod.invoke(entries, lookupArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            QX entry = (QX) found;
            Object result = this;
            // A session without an entry skips the deploy but still gets a K from the create call.
            if (entry == null || key >= 0L) {
                if (entry != null && flowGuard == null) {
                    // The scope, the notify target and the fire target are all read with the same
                    // constant and key, once before each step.
                    Object scope = k.c(5364474326165399445L, key).get(this);
                    // The entry and the new arguments are passed with a fixed null and the derived
                    // resolve key.
                    Object[] resolveArguments = k.a(entry, args, null, resolveKey);
                    Method resolveMethod = k.d(5303247927062513389L, key);
                    qC resolved;
                    try {
                        resolved = (qC) resolveMethod.invoke(scope, resolveArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] acceptArguments = k.a(acceptKey);
                    Method acceptMethod = k.d(5310760074828580430L, key);
                    boolean accepted;
                    try {
                        accepted = (Boolean) acceptMethod.invoke(resolved, acceptArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A rejected result skips the deploy, notify and fire calls.
                    if (accepted) {
                        Object[] deployArguments = k.a(deployHigh, deployMiddle, args, (short) deployLow, true);
                        Method deployMethod = k.d(5296772945540809048L, key);
                        try {
                            deployMethod.invoke(entry, deployArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object notifyTarget = k.c(5364474326165399445L, key).get(this);
                        Object[] notifyArguments = k.a(true, notifyKey, null);
                        Method notifyMethod = k.d(5309689746221257194L, key);
                        try {
                            notifyMethod.invoke(notifyTarget, notifyArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object fireTarget = k.c(5364474326165399445L, key).get(this);
                        Object[] fireArguments = k.a(fireKey);
                        Method fireMethod = k.d(5303662548654682329L, key);
                        try {
                            fireMethod.invoke(fireTarget, fireArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                }
                // Called only after the deploy, notify and fire steps have completed, or been
                // skipped.
                Object[] createArguments = k.a(session, entryKey);
                Method createMethod = k.d(5364160047436610035L, key);
                try {
                    result = createMethod.invoke(this, createArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (com.intellij.ide.Q.K) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Walks the items listed for an owner in two passes, then calls finish on a monitor field.
     * With a positive repositoryId and clientVersion and no guard, the first pass resets each
     * item. The second pass, on a fresh iterator over the same collection, applies each item and
     * asks it for a node: items without a node are skipped, items whose node reports true are
     * kept, and the first item whose node reports false is detached from the owner, which ends the
     * walk.
     */
    @Override
    public void q(int repositoryId, int clientId, short clientVersion, com.intellij.ide.Q.S owner) {
        try {
            // Packs the parameters into one long: repositoryId fills bits 32 to 63, the low 16
            // bits of clientId fill bits 16 to 31 and the low 16 bits of clientVersion fill bits 0
            // to 15. For 1, 2 and 3 this gives 0x0000000100020003, and a negative repositoryId
            // makes the key negative.
            long key = (long) repositoryId << 32 | (long) clientId << 48 >>> 32 | (long) clientVersion << 48 >>> 48;
            long listKey = key ^ 0x5b1856ac5d5cL;
            long resetKey = key ^ 0x2fc0f220c45bL;
            long applyKey = key ^ 0x23fee7e82b21L;
            int applyHigh = (int) (applyKey >>> 32);
            int applyMiddle = (int) (applyKey << 32 >>> 48);
            int applyLow = (int) (applyKey << 48 >>> 48);
            long stateKey = key ^ 0xbd0623f8c6eL;
            long detachKey = key ^ 0x4d4b9f001a8bL;
            long finishKey = key ^ 0x5c441243420bL;
            String flowGuard = Qs.Q();
            Object[] listArguments = k.a(owner, listKey);
            Method listMethod = k.d(5834913740931507995L, key);
            Collection items;
            try {
                // Fetched outside the guarded block, so a failure here skips the finish call.
                items = (Collection) listMethod.invoke(this, listArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // From here on, finish on the monitor runs on both normal and exceptional exit; if
            // finish itself throws while a failure is being handled, that exception replaces the
            // original one.
            try {
                Object[] iteratorArguments = k.d();
                Method iteratorMethod = k.d(6026795506677721086L, key);
                Object iterator;
                try {
                    iterator = (Iterator) iteratorMethod.invoke(items, iteratorArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // First pass: each item is taken in turn and reset before the next one is read.
                scan:
                while (true) {
                    Object[] hasNextArguments = k.d();
                    Method hasNextMethod = k.d(6026419240958682383L, key);
                    boolean hasNext;
                    try {
                        hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object current = null;
                    boolean rescan;
                    if (hasNext) {
                        Object[] nextArguments = k.d();
                        Method nextMethod = k.d(6026610389230102364L, key);
                        try {
                            current = nextMethod.invoke(iterator, nextArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        rescan = false;
                    } else {
                        // An exhausted first pass switches to the restart branch below.
                        rescan = true;
                    }
                    while (true) {
                        Object pending = null;
                        boolean checkPending;
                        prepare:
                        {
                            if (!rescan) {
                                com.intellij.ide.Q.g item = (com.intellij.ide.Q.g) current;
                                reset:
                                {
                                    // Failures of a single item are ignored here.
                                    try {
                                        Object[] resetArguments = k.a(resetKey);
                                        Method resetMethod = k.d(5985955083136945025L, key);
                                        try {
                                            resetMethod.invoke(item, resetArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    } catch (Throwable ignored) {
                                        break reset;
                                    }
                                    // With no guard, neither check below fires and control reaches
                                    // the jump to the next item.
                                    pending = flowGuard;
                                    if (repositoryId <= 0) {
                                        checkPending = true;
                                        break prepare;
                                    }
                                    if (pending != null) {
                                        checkPending = false;
                                        break prepare;
                                    }
                                }
                                // A failed reset also lands here, so with no guard it too simply
                                // moves on to the next item.
                                if (flowGuard != null) {
                                    rescan = true;
                                    continue;
                                }
                                continue scan;
                            }
                            // Second pass: a new iterator over the same collection, so the items
                            // reset above are visited again from the start.
                            Object[] restartArguments = k.d();
                            Method restartMethod = k.d(6026795506677721086L, key);
                            try {
                                current = (Iterator) restartMethod.invoke(items, restartArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (clientVersion <= 0) {
                                rescan = false;
                                continue;
                            }
                            // The fresh iterator replaces the first one; a false checkPending
                            // sends control straight to the hasNext call below.
                            iterator = current;
                            checkPending = false;
                        }
                        // Alternates between a hasNext call, whose answer is stored in pending,
                        // and handling the next item when that answer is true; a false answer ends
                        // the whole scan.
                        while (true) {
                            if (checkPending) {
                                if ((Boolean) pending) {
                                    Object[] followingArguments = k.d();
                                    Method followingMethod = k.d(6026610389230102364L, key);
                                    Object following;
                                    try {
                                        following = followingMethod.invoke(iterator, followingArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    com.intellij.ide.Q.g item = (com.intellij.ide.Q.g) following;
                                    // Uses the same three-part key split as the other methods.
                                    Object[] applyArguments = k.a(applyHigh, applyMiddle, (short) applyLow);
                                    Method applyMethod = k.d(5997761028292780288L, key);
                                    try {
                                        applyMethod.invoke(item, applyArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] nodeArguments = k.d();
                                    Method nodeMethod = k.d(6026690418154781414L, key);
                                    com.intellij.jbaccount.M.Q node;
                                    try {
                                        node = (com.intellij.jbaccount.M.Q) nodeMethod.invoke(item, nodeArguments);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (flowGuard != null) {
                                        return;
                                    }
                                    Object state = node;
                                    if (repositoryId > 0) {
                                        // An item whose node is null is skipped without a detach.
                                        if (node == null) {
                                            checkPending = false;
                                            continue;
                                        }
                                        Object[] stateArguments = k.a(stateKey);
                                        Method stateMethod = k.d(6020401205965060048L, key);
                                        try {
                                            state = stateMethod.invoke(node, stateArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    // A false state detaches the item from the owner. With a
                                    // non-negative repositoryId the walk then stops, so in that
                                    // case at most one item is detached per call.
                                    if (!(Boolean) state) {
                                        Object[] detachArguments = k.a(owner, detachKey, item);
                                        Method detachMethod = k.d(5834878445004107584L, key);
                                        try {
                                            detachMethod.invoke(this, detachArguments);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (repositoryId >= 0) {
                                            break;
                                        }
                                        return;
                                    }
                                    // A true state keeps the item and goes back to ask the
                                    // iterator for the next one.
                                    checkPending = false;
                                    continue;
                                }
                                break;
                            }
                            Object[] pendingArguments = k.d();
                            Method pendingMethod = k.d(6026419240958682383L, key);
                            try {
                                pending = pendingMethod.invoke(iterator, pendingArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            checkPending = true;
                        }
                        break scan;
                    }
                }
            } catch (Throwable failure) {
                Object monitor = k.c(5834762625451998494L, key).get(this);
                Object[] finishArguments = k.a(finishKey);
                Method finishMethod = k.d(5985611247622220370L, key);
                try {
                    finishMethod.invoke(monitor, finishArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                throw failure;
            }
            // Normal-exit counterpart of the finish call in the catch block above, with the same
            // target and arguments.
            Object monitor = k.c(5834762625451998494L, key).get(this);
            Object[] finishArguments = k.a(finishKey);
            Method finishMethod = k.d(5985611247622220370L, key);
            try {
                finishMethod.invoke(monitor, finishArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Schedules Q(flush) on the application's shared executor service through a keyed call; the
     * Runnable captures only the flush flag.
     */
    @Override
    public void q(boolean flush, long key) {
        try {
            ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
            Object[] executeArguments = k.a((Runnable) () -> Q(flush));
            Method executeMethod = k.d(3200923303971424585L, key);
            try {
                executeMethod.invoke(appExecutorService, executeArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Task body scheduled by q(boolean, long). It gets a handle from the outer instance and
     * prepares it. With flush set it calls an immediate method on the outer instance and returns.
     * Otherwise it collects using the static Q(node) filter, merges the result on the outer
     * instance and reads a done flag, and calls a fallback when that flag is false. Every path
     * past the prepare step, except the immediate one, ends with a finish call taking a second
     * field value and a derived key.
     */
    private void Q(boolean flush) {
        try {
            // The key is a fixed constant, so the derived keys below are the same on every run.
            long key = 66905056058275L;
            long handleKey = key ^ 0x340188a9a4edL;
            long prepareKey = key ^ 0x7be4d846f8fbL;
            long immediateKey = key ^ 0x4765b4780534L;
            long collectKey = key ^ 0x23c521355f2cL;
            long mergeKey = key ^ 0x53036cad9fe6L;
            long fallbackKey = key ^ 0x1c530faeffedL;
            long finishKey = key ^ 0x616d6701a64L;
            String flowGuard = Qs.Q();
            Object outerInstance = k.c(-7374000814284311475L, key).get(this);
            Object[] handleArguments = k.a(handleKey);
            Method handleMethod = k.d(-7330004200203154090L, key);
            Object handle;
            try {
                handle = handleMethod.invoke(outerInstance, handleArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] prepareArguments = k.a(prepareKey);
            Method prepareMethod = k.d(-7329899465491539354L, key);
            try {
                prepareMethod.invoke(handle, prepareArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // done starts as flush and is replaced by the merge result only on the collect path;
            // with a guard set, flush alone decides whether the fallback runs.
            boolean done = flush;
            if (flowGuard == null) {
                // The immediate path returns before any finish call, unlike the other paths.
                if (done) {
                    Object immediateTarget = k.c(-7374000814284311475L, key).get(this);
                    Object[] immediateArguments = k.a(immediateKey);
                    Method immediateMethod = k.d(-7320761935749950793L, key);
                    try {
                        immediateMethod.invoke(immediateTarget, immediateArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return;
                }
                try {
                    // outer and collector are read with the same constant and key, as is every
                    // outer-instance target in this method.
                    Qs outer = (Qs) k.c(-7374000814284311475L, key).get(this);
                    Object collector = k.c(-7374000814284311475L, key).get(this);
                    // false is passed as the first collect argument, and the method reference
                    // supplies the static Q(node) below as the filter.
                    Object[] collectArguments = k.a(false, collectKey,
                            (Predicate<com.intellij.jbaccount.M.Q>) n::Q);
                    Method collectMethod = k.d(-7316107356756803022L, key);
                    Object collected;
                    try {
                        collected = collectMethod.invoke(collector, collectArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] mergeArguments = k.a(collected, mergeKey);
                    Method mergeMethod = k.d(-7316060134081117041L, key);
                    Object merged;
                    try {
                        merged = mergeMethod.invoke(outer, mergeArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] resultArguments = k.d();
                    Method resultMethod = k.d(-7322582418143413144L, key);
                    try {
                        done = (Boolean) resultMethod.invoke(merged, resultArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable failure) {
                    // On a failure while collecting or merging, finish runs before the exception
                    // propagates.
                    Object finishTarget = k.c(-7374000814284311475L, key).get(this);
                    Object[] finishArguments = k.a(k.c(-7374170274086964986L, key).get(this), finishKey);
                    Method finishMethod = k.d(-7323961833202428480L, key);
                    try {
                        finishMethod.invoke(finishTarget, finishArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    throw failure;
                }
            }
            try {
                // Runs only when neither the caller's flag nor the merge result reported done.
                if (!done) {
                    Object fallbackTarget = k.c(-7374000814284311475L, key).get(this);
                    Object[] fallbackArguments = k.a(fallbackKey);
                    Method fallbackMethod = k.d(-7330345104616618100L, key);
                    try {
                        fallbackMethod.invoke(fallbackTarget, fallbackArguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (Throwable failure) {
                Object finishTarget = k.c(-7374000814284311475L, key).get(this);
                Object[] finishArguments = k.a(k.c(-7374170274086964986L, key).get(this), finishKey);
                Method finishMethod = k.d(-7323961833202428480L, key);
                try {
                    finishMethod.invoke(finishTarget, finishArguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                throw failure;
            }
            // Normal finish, with the same arguments as in the two failure handlers.
            Qs outer = (Qs) k.c(-7374000814284311475L, key).get(this);
            Object[] finishArguments = k.a(k.c(-7374170274086964986L, key).get(this), finishKey);
            Method finishMethod = k.d(-7323961833202428480L, key);
            try {
                finishMethod.invoke(outer, finishArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Nodes that are not Qu always pass; Qu nodes are asked through a keyed call.
    private static boolean Q(com.intellij.jbaccount.M.Q node) {
        try {
            long key = 27164328799211L;
            long checkKey = key ^ 0x12e5ba501b18L;
            String flowGuard = Qs.Q();
            // Serves as the collect filter in Q(boolean); with a guard set the instanceof result
            // is returned directly, so non-Qu nodes then fail instead of passing.
            boolean matches = node instanceof Qu;
            if (flowGuard != null) {
                return matches;
            }
            if (!matches) {
                return true;
            }
            Qu ref = (Qu) node;
            Object[] checkArguments = k.a(checkKey);
            Method checkMethod = k.d(3036747234548525661L, key);
            try {
                // A Qu node passes or fails by the Boolean its keyed check returns; a null result
                // would throw NullPointerException on unboxing.
                return (Boolean) checkMethod.invoke(ref, checkArguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable unchanged, whether checked or not: the cast to T is unchecked and
     * erased at run time, and T is inferred as RuntimeException at call sites, so callers need no
     * throws clause. It never returns normally; the return type only lets callers write throw
     * rethrow(e), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
