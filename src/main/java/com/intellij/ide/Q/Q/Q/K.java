package com.intellij.ide.Q.Q.Q;

/** Holds a value stored in a model, so that a stored null can be told from a missing value. */
final class K<T> {
  private final T q;

  K(T value) {
    q = value;
  }

  T q() {
    return q;
  }
}
