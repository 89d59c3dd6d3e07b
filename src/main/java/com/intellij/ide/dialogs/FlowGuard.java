package com.intellij.ide.dialogs;

/**
 * Flow token of {@link DialogLauncher}: the obfuscated code takes its ordinary branches while the token is set.
 */
final class FlowGuard {
  private static String token = "";

  private FlowGuard() {
  }

  static String token() {
    return token;
  }
}
