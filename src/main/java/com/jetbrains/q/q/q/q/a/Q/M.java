package com.jetbrains.q.q.q.q.a.Q;

import com.jetbrains.q.q.q.q.a.N;
import com.jetbrains.q.q.q.q.v.k;

/** SHA-256 digest. */
public final class M extends N {
    /** Object identifier of SHA-256. */
    public static final k OID = new k("2.16.840.1.101.3.4.2.1");

    public M() {
        super("SHA-256");
    }
}
