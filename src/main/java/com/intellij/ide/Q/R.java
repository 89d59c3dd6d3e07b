package com.intellij.ide.Q;

import kotlinx.coroutines.CoroutineScope;

/** Starts the licensing work of a session in a coroutine scope. */
public interface R {
  /** The scope that outlives the launcher, for work that must keep running after it. */
  CoroutineScope q_3();

  /** Launches the work. */
  void q();
}
