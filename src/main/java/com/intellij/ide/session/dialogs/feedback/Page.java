package com.intellij.ide.session.dialogs.feedback;

/**
 * A page of a feedback form; the banner shows the current one.
 */
public interface Page {
}
