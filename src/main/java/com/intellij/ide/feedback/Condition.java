package com.intellij.ide.feedback;

/**
 * Condition whose result decides what an onboarding dialog shows.
 */
public interface Condition {
}
