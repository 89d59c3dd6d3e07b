package com.intellij.ide.Q.Q;

/** Shows the licensing UI of a session. */
public interface Z {
  void q(D session, long key);
}
