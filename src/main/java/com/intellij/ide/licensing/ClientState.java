package com.intellij.ide.licensing;

/** Life-cycle state of the licensing client. */
enum ClientState {
  STARTING,
  READY,
  DISPOSED
}
