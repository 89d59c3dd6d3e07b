/*
 * The constructor checks the dotted identifier, so every instance holds a well-formed string, and
 * equality and hashing go by that string.
 */
package com.jetbrains.q.q.q.q.v;

/** An ASN.1 object identifier in dotted form, e.g. {@code 2.16.840.1.101.3.4.2.1}. */
public final class k {
    private final String id;

    public k(String id) {
        // The first arc must be 0, 1 or 2, with at least one more arc and no leading zeros:
        // 1.3.14.3.2.26 passes, while 3.1 and 1.02 fail.
        if (id == null || !id.matches("[0-2](\\.(0|[1-9][0-9]*))+")) {
            throw new IllegalArgumentException("not an object identifier: " + id);
        }
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && id.equals(((k) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
