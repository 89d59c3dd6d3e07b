package com.jetbrains.reflect;

import com.jetbrains.q.q.q.q.a.N;
import com.jetbrains.q.q.q.q.v.k;

import java.util.Locale;
import java.util.function.Supplier;

/**
 * An {@link ObfuscatedStrings} instance bound to one digest algorithm: it opens a channel, i.e. a fresh
 * digest paired with the algorithm's identifier, for requests that name its algorithm.
 */
abstract class DigestHandler extends ObfuscatedStrings {
    private final String algorithm;
    private final Supplier<N> digestFactory;
    private final k identifier;

    DigestHandler(String algorithm, Supplier<N> digestFactory, k identifier) {
        this.algorithm = algorithm;
        this.digestFactory = digestFactory;
        this.identifier = identifier;
    }

    /**
     * @param name  the requested algorithm, e.g. {@code SHA-256} or {@code SHA256withRSA}
     * @param value what the channel is opened for; only named in the error
     */
    @Override
    public Transport<N, k> openChannel(long key, String name, String value) throws KeyTable {
        if (name == null || !normalize(name).startsWith(normalize(algorithm))) {
            throw new KeyTable(algorithm + " cannot serve algorithm " + name + " for " + value);
        }
        return new Transport<>(digestFactory.get(), identifier);
    }

    private static String normalize(String name) {
        return name.replace("-", "").toUpperCase(Locale.ROOT);
    }
}
