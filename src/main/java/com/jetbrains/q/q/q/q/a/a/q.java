package com.jetbrains.q.q.q.q.a.a;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.engines.RSAEngine;

/** The raw RSA block cipher, without padding. */
public final class q {
    private final AsymmetricBlockCipher engine = new RSAEngine();

    public q() {
    }

    public AsymmetricBlockCipher getEngine() {
        return engine;
    }
}
