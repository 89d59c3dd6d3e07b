package com.intellij.ide.licensing.session;

/** Names the product a licensing dialog is shown for. */
public final class SessionInfo {
  private final String name;

  public SessionInfo(String name, int keyHigh, int keyMid, short keyLow) {
    this.name = name;
  }
}
