package com.intellij.platform.split.connection.q;

/** What the host told about the session when the connection was established. */
public final class Z {
  private final String sessionId;
  private final boolean licensed;

  public Z(String sessionId, boolean licensed) {
    this.sessionId = sessionId;
    this.licensed = licensed;
  }

  /** Whether the client must run a licensed session of the host's product. */
  public boolean Q() {
    return licensed;
  }

  /** The id of the session on the host. */
  public String t() {
    return sessionId;
  }

  @Override
  public String toString() {
    return "session " + sessionId + (licensed ? " (licensed)" : "");
  }
}
