package com.intellij.ide.onboarding.dialogs;

import org.jetbrains.annotations.NotNull;

/**
 * {@link Listener} that relays what a dialog reports to its onboarding session.
 */
final class RemoteCallProxy implements Listener {
  private final @NotNull Session session;

  RemoteCallProxy(@NotNull Session session, long key) {
    this.session = session;
  }
}
