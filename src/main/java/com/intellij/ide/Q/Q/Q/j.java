package com.intellij.ide.Q.Q.Q;

import com.intellij.ide.Q.Q.qj;

import org.jetbrains.annotations.NotNull;

/** Base of the models of a session's licensing dialogs: the product, the session and the licence host they work on. */
public abstract class j extends p {
  @NotNull
  protected final com.intellij.ide.Q.S t;
  @NotNull
  protected final com.intellij.ide.Q.Q.D A;
  @NotNull
  protected final com.intellij.ide.Q.q.R V;

  protected j(@NotNull com.intellij.ide.Q.S product, @NotNull com.intellij.ide.Q.Q.D session, long key,
      @NotNull com.intellij.ide.Q.q.R host, @NotNull qj kind) {
    super(key, kind);
    t = product;
    A = session;
    V = host;
  }
}
