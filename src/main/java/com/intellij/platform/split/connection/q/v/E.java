package com.intellij.platform.split.connection.q.v;

/** Metrics collected for a channel. */
public interface E {
}
