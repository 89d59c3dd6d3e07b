package com.intellij.ide.Q.Q;

/** Holds the shared flow token that the obfuscated control flow of this package reads. */
public class S {
  private static String q;

  public static void q(String value) {
    q = value;
  }

  public static String q() {
    return q;
  }
}
