package com.intellij.ide.dialogs;

import com.intellij.ide.remote.ClientSession3;
import com.intellij.ide.remote.settings.ConnectionSettings;
import org.jetbrains.annotations.NotNull;

/**
 * A client session shown by the remote banner, with the connection settings and dialog configuration it runs with.
 */
public final class RemoteSession {
  private final @NotNull ConnectionSettings settings;
  private final @NotNull Configuration configuration;
  private final @NotNull ClientSession3 clientSession;

  public RemoteSession(int keyHigh, @NotNull ConnectionSettings settings, int keyMid, @NotNull Configuration configuration,
                       short keyLow, @NotNull ClientSession3 clientSession) {
    this.settings = settings;
    this.configuration = configuration;
    this.clientSession = clientSession;
  }
}
