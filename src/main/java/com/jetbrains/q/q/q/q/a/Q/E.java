package com.jetbrains.q.q.q.q.a.Q;

import com.jetbrains.q.q.q.q.a.N;
import com.jetbrains.q.q.q.q.v.k;

/** SHA-224 digest. */
public final class E extends N {
    /** Object identifier of SHA-224. */
    public static final k OID = new k("2.16.840.1.101.3.4.2.4");

    public E() {
        super("SHA-224");
    }
}
