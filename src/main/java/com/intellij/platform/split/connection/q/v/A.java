package com.intellij.platform.split.connection.q.v;

/** A channel of a connection. */
public interface A {
}
