package com.intellij.ide.onboarding.dialogs;

/**
 * Flow key of {@link DialogFrame}: the obfuscated code takes its ordinary branches while the key is set.
 */
final class NotificationHelper {
  private static String key = "";

  private NotificationHelper() {
  }

  static String getKey() {
    return key;
  }
}
