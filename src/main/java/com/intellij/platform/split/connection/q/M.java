package com.intellij.platform.split.connection.q;

/** An established connection to a host, as returned by a connector. */
public interface M {
  /** Brings the client window of this connection to the front; returns whether there was a window to show. */
  boolean q();
}
