package com.intellij.ide.Q.Q.Q;

/** A subscription to a model; ending it stops the listener. */
@FunctionalInterface
public interface qs {
  void q();
}
