/*
 * Wraps an RSA engine in PKCS#1 v1.5 encoding. init turns an RSA key into BouncyCastle key
 * parameters, and processBlock then adds padding when encrypting, or checks and strips it when
 * decrypting.
 */
package com.jetbrains.q.q.q.q.a.q;

import com.jetbrains.q.q.q.q.a.v.a;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.params.RSAKeyParameters;

/** PKCS#1 v1.5 padding over an RSA engine; decrypting with a public key recovers a signed block. */
public final class q {
    private final PKCS1Encoding encoding;

    public q(com.jetbrains.q.q.q.q.a.a.q engine, long key) {
        this.encoding = new PKCS1Encoding(engine.getEngine());
    }

    /**
     * Must be called before processBlock, because PKCS1Encoding needs its key parameters first.
     */
    public void init(boolean forEncryption, long key, a parameters) {
        encoding.init(forEncryption, new RSAKeyParameters(parameters.isPrivate(), parameters.getModulus(), parameters.getExponent()));
    }

    /**
     * Throws InvalidCipherTextException when the decrypted block's padding does not check out.
     */
    public byte[] processBlock(byte[] in, int offset, long key, int length) throws InvalidCipherTextException {
        return encoding.processBlock(in, offset, length);
    }
}
