package com.intellij.ide.dialogs;

/**
 * Flow key of {@link SubscriptionTipsPanel}: the obfuscated code takes its ordinary branches while the key is set.
 */
final class NotificationHelper {
  private static String key = "";

  private NotificationHelper() {
  }

  static String getKey() {
    return key;
  }
}
