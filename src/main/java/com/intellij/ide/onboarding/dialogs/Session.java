package com.intellij.ide.onboarding.dialogs;

/**
 * The onboarding session a {@link DialogFrame} is shown for.
 */
public class Session {
}
