package com.intellij.ide.Q.Q.Q;

import com.intellij.ide.Q.Q.qj;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** A licensing UI model: a store of values by key whose changes can be listened to and derived from each other. */
public interface P {
  /** The kind of the model. */
  qj q(long key);

  /** Stores a value; listeners of the key are told when it changed. */
  void q(int keyHigh, x key, int keyMiddle, Object value, short keyLow);

  /** The value stored for a key, or null. */
  Object q(x key, long token);

  /** Keeps {@code target} set to {@code function} applied to the value of {@code source}. */
  qs q(x target, x source, Function function, long key);

  /** Keeps {@code target} set to {@code function} applied to the values of {@code first} and {@code second}. */
  qs q(x target, long key, x first, x second, BiFunction function);

  /** Listens to the values of a key; a value already stored is delivered at once. */
  qs q(x key, Consumer listener, long token);

  /** Listens to a pair of keys; the listener gets both values whenever one of them changes. */
  qs q(x first, x second, Consumer listener, long key);
}
