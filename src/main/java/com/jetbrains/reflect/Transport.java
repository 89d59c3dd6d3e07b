package com.jetbrains.reflect;

import java.util.Objects;

/** An immutable pair of two values, e.g. a digest with its algorithm identifier, or a title with its message. */
public final class Transport<A, B> {
    private final A first;
    private final B second;

    public Transport(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Transport)) return false;
        Transport<?, ?> other = (Transport<?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "<" + first + ", " + second + ">";
    }
}
