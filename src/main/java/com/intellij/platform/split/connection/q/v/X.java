package com.intellij.platform.split.connection.q.v;

/** Limits of a connection: its channels and their metrics. */
public interface X {
}
