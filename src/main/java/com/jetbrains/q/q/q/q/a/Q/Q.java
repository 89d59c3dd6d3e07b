package com.jetbrains.q.q.q.q.a.Q;

import com.jetbrains.q.q.q.q.a.N;
import com.jetbrains.q.q.q.q.v.k;

/** SHA-384 digest. */
public final class Q extends N {
    /** Object identifier of SHA-384. */
    public static final k OID = new k("2.16.840.1.101.3.4.2.2");

    public Q() {
        super("SHA-384");
    }
}
