package com.intellij.ide.Q.a;

/** Licensing of one client connection; created for the connection and closed with it. */
public abstract class Qs {
  private static String q;

  public static void Q(String value) {
    q = value;
  }

  /** The shared flow token that the obfuscated control flow of this package reads. */
  public static String Q() {
    return q;
  }
}
