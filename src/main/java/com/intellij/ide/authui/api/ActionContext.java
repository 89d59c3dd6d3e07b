package com.intellij.ide.authui.api;

/**
 * Context an authentication action runs in.
 */
public interface ActionContext {
}
