/*
 * Holds the modulus, exponent and private flag of an RSA key, which the PKCS#1 wrapper passes on
 * as BouncyCastle RSAKeyParameters.
 */
package com.jetbrains.q.q.q.q.a.v;

import java.math.BigInteger;

/** An RSA key: modulus and exponent, public or private. */
public final class a {
    /**
     * Tells BouncyCastle whether the exponent is the public or the private one.
     */
    private final boolean privateKey;
    private final BigInteger modulus;
    private final BigInteger exponent;

    public a(boolean privateKey, BigInteger modulus, BigInteger exponent) {
        this.privateKey = privateKey;
        this.modulus = modulus;
        this.exponent = exponent;
    }

    public boolean isPrivate() {
        return privateKey;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    public BigInteger getExponent() {
        return exponent;
    }
}
