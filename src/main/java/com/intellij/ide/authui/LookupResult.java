package com.intellij.ide.authui;

/**
 * Result of a lookup; onboarding dialogs compare a condition's result with one of the constants. Also holds the
 * flow flags the obfuscated authentication code checks: it takes its ordinary branches while they are set.
 */
public enum LookupResult {
  ;

  private static String[] flags = new String[0];

  static String[] flags() {
    return flags;
  }
}
