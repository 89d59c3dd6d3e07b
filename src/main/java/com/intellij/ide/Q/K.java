package com.intellij.ide.Q;

/** What a session knows about one product: the licence source that serves it and its state. */
public class K {
  private final S q;
  private final g Q;
  private final boolean v;
  private final boolean a;

  public K(long key, S product, g source, boolean known, boolean active) {
    q = product;
    Q = source;
    v = known;
    a = active;
  }
}
