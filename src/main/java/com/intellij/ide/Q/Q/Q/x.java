package com.intellij.ide.Q.Q.Q;

/** The key of a value in a licensing model. Also holds the shared flow guard of this package. */
public class x<T> {
  private static String[] q;

  public static void q(String[] value) {
    q = value;
  }

  public static String[] q() {
    return q;
  }
}
