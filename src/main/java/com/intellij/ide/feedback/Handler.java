package com.intellij.ide.feedback;

/**
 * Handles the actions of a banner or onboarding dialog.
 */
public interface Handler {
}
