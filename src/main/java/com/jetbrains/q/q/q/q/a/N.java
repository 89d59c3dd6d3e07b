package com.jetbrains.q.q.q.q.a;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A message digest: feed bytes with {@link #update}, read the hash with {@link #doFinal}.
 * The int/short/long key parameters are carried by the obfuscated call sites and do not affect the result.
 */
public abstract class N {
    private final MessageDigest digest;

    protected N(String algorithm) {
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm + " is not available", e);
        }
    }

    public String getAlgorithmName() {
        return digest.getAlgorithm();
    }

    public int getDigestSize() {
        return digest.getDigestLength();
    }

    public void reset(int keyHigh, int keyMid, short keyLow) {
        digest.reset();
    }

    public void update(int keyHigh, int keyMid, byte[] in, short keyLow, int offset, int length) {
        digest.update(in, offset, length);
    }

    /** Writes the hash into {@code out} at {@code offset}, resets the digest and returns the hash length. */
    public int doFinal(byte[] out, long key, int offset) {
        byte[] hash = digest.digest();
        System.arraycopy(hash, 0, out, offset, hash.length);
        return hash.length;
    }
}
