package com.intellij.ide.support.ui.feedback;

/**
 * Model behind a feedback form.
 */
public interface Model {
}
