package com.intellij.ide.dialogs;

/**
 * Receives what happens on a banner view.
 */
public interface Listener {
}
