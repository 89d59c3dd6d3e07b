package com.intellij.ide.Q.Q.Q;

/** A subscription tip shown in the licensing dialog: its id and its text. */
public class Q {
  private final String q;
  private final String Q;

  public Q(String id, String text) {
    q = id;
    Q = text;
  }
}
