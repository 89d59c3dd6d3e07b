package com.intellij.ide.dialogs;

import com.intellij.ide.licensing.session.SessionInfo;
import org.jetbrains.annotations.NotNull;

/**
 * Describes the dialogs of a remote licensing session.
 */
public final class RemoteDialogs {
  private final @NotNull SessionInfo sessionInfo;

  public RemoteDialogs(long key, @NotNull SessionInfo sessionInfo) {
    this.sessionInfo = sessionInfo;
  }
}
