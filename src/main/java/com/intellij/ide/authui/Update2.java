package com.intellij.ide.authui;

/**
 * Told when a {@link Processor} has changed or an action has finished.
 */
public interface Update2 {
}
