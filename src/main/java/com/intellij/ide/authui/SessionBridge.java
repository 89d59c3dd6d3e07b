package com.intellij.ide.authui;

/**
 * Connects a {@link Processor} to the session it acts for.
 */
public interface SessionBridge {
}
