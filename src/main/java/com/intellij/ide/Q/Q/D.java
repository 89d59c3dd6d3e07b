package com.intellij.ide.Q.Q;

import com.intellij.ide.Q.K;
import com.intellij.ide.Q.S;
import com.intellij.ide.Q.g;

import java.util.Collection;

/** The licensing state of one client session: its products, their licence sources and what each product got. */
public interface D {
  /** The product the session was started for. */
  S Q(long key);

  q0 q_3(long key);

  S q_7(long key);

  Collection q_8(long key);

  K q(S product, long key);

  boolean q(long key, S product);

  Collection q_9(S product, long key);

  /** The name shown for the product. */
  String Q(S product);

  K q(S product, long key, g source);

  void q(int keyHigh, int keyMiddle, short keyLow, S product);

  void q(boolean opened, long key);
}
