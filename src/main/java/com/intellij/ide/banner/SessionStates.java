package com.intellij.ide.banner;

import com.intellij.ide.common.SessionState;

/**
 * Flow states of {@link CollapsiblePanel}: the obfuscated code takes its ordinary branches while they are set.
 */
final class SessionStates {
  private static SessionState[] current = new SessionState[0];

  private SessionStates() {
  }

  static SessionState[] current() {
    return current;
  }
}
