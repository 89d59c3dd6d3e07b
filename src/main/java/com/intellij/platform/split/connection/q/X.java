package com.intellij.platform.split.connection.q;

/** Connection-wide state that does not belong to a single connection. */
public interface X {
  /** Whether the user has confirmed connecting to the current link; a new link has to be confirmed again. */
  final class q {
    private static final q INSTANCE = new q();

    private volatile boolean confirmed;

    private q() {
    }

    public static q q() {
      return INSTANCE;
    }

    public boolean Q() {
      return confirmed;
    }

    public void q(boolean confirmed) {
      this.confirmed = confirmed;
    }
  }
}
