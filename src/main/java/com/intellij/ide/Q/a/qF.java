package com.intellij.ide.Q.a;

import com.intellij.ide.Q.Q.V;

import java.util.List;

/** A licence request: the host data it is based on, its kind and the products it asks for. */
public class qF {
  private final V q;
  private final v0 Q;
  private final List v;

  public qF(V data, int keyHigh, v0 kind, int keyMiddle, List products, short keyLow) {
    q = data;
    Q = kind;
    v = products;
  }

  public qF(long key, V data) {
    q = data;
    Q = null;
    v = null;
  }
}
