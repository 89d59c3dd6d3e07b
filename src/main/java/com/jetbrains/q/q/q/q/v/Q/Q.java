package com.jetbrains.q.q.q.q.v.Q;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;

/** The PKCS#1 DigestInfo structure: a hash together with the identifier of the digest that made it. */
public final class Q {
    private final q algorithmId;
    private final byte[] digest;

    public Q(q algorithmId, long key, byte[] digest) {
        this.algorithmId = algorithmId;
        this.digest = digest.clone();
    }

    public q getAlgorithmId() {
        return algorithmId;
    }

    public byte[] getDigest() {
        return digest.clone();
    }

    /** Encodes the structure in the named ASN.1 encoding ("DER" or "BER"). */
    public byte[] getEncoded(long key, String encoding) throws IOException {
        ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier(algorithmId.getAlgorithm().getId());
        AlgorithmIdentifier identifier = algorithmId.getParameters() == null
                                         ? new AlgorithmIdentifier(oid)
                                         : new AlgorithmIdentifier(oid, DERNull.INSTANCE);
        return new DigestInfo(identifier, digest).getEncoded(encoding);
    }
}
