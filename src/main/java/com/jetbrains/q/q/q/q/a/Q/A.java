package com.jetbrains.q.q.q.q.a.Q;

import com.jetbrains.q.q.q.q.a.N;
import com.jetbrains.q.q.q.q.v.k;

/** SHA-1 digest. */
public final class A extends N {
    /** Object identifier of SHA-1. */
    public static final k OID = new k("1.3.14.3.2.26");

    public A() {
        super("SHA-1");
    }
}
