/*
 * Gives subclasses that work for one remote client session four protected final fields: the
 * session, its dialog configuration, its connection settings and its banner style. The constructor
 * sets each one once, as given, and the fields never change afterwards.
 */
package com.intellij.ide.feedback;

import com.intellij.ide.dialogs.BannerStyle;
import com.intellij.ide.dialogs.Configuration;
import com.intellij.ide.remote.ClientSession3;
import com.intellij.ide.remote.settings.ConnectionSettings;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the tasks that work for a remote client session.
 */
public abstract class RemoteSessionBase {
  protected final @NotNull ClientSession3 clientSession;
  protected final @NotNull Configuration configuration;
  protected final @NotNull ConnectionSettings settings;
  protected final @NotNull BannerStyle bannerStyle;

  protected RemoteSessionBase(@NotNull ClientSession3 clientSession, @NotNull Configuration configuration, long key,
                              @NotNull ConnectionSettings settings, @NotNull BannerStyle bannerStyle) {
    this.clientSession = clientSession;
    this.configuration = configuration;
    this.settings = settings;
    this.bannerStyle = bannerStyle;
  }
}
