package com.intellij.ide.onboarding.dialogs;

/**
 * Relays what a {@link DialogFrame} reports.
 */
public interface Listener {
}
