package com.intellij.ide.stats.events;

/**
 * Logs statistics events of the onboarding dialogs.
 */
public interface EventLogger {
}
