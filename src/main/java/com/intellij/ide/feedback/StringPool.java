package com.intellij.ide.feedback;

/**
 * Keys of the values a session task puts. Also holds the flow state the obfuscated code checks: it takes its
 * ordinary branches while the state is unset.
 */
public enum StringPool {
  ;

  private static String[] state;

  static String[] state() {
    return state;
  }
}
