package com.jetbrains.q.q.q.q.a.Q;

import com.jetbrains.q.q.q.q.a.N;
import com.jetbrains.q.q.q.q.v.k;

/** SHA-512 digest. */
public final class v extends N {
    /** Object identifier of SHA-512. */
    public static final k OID = new k("2.16.840.1.101.3.4.2.3");

    public v() {
        super("SHA-512");
    }
}
