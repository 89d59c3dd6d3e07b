package com.intellij.ide.authui.api;

/**
 * An authentication operation that is scheduled to run.
 */
public interface Operation {
}
