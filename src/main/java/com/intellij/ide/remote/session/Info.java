package com.intellij.ide.remote.session;

/** Names the product a licensing session belongs to. */
public final class Info {
  private final String name;

  public Info(String name, int keyHigh, int keyMid, short keyLow) {
    this.name = name;
  }
}
