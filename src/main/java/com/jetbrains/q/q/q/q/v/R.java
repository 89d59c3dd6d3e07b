package com.jetbrains.q.q.q.q.v;

/** The ASN.1 NULL value, used as the empty parameters of an algorithm identifier. */
public final class R {
    public static final R INSTANCE = new R();

    private R() {
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
