package com.intellij.ide.authui;

/**
 * Told about the value a {@link Processor} holds when an action did not succeed.
 */
public interface Listener {
}
