package com.intellij.ide.Q;

/** Holds the shared flag array that the obfuscated control flow reads and writes. */
public class s {
  private static String[] q;

  public static void q(String[] value) {
    q = value;
  }

  public static String[] q() {
    return q;
  }
}
