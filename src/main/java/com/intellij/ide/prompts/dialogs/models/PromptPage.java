package com.intellij.ide.prompts.dialogs.models;

/**
 * A page of a prompt dialog.
 */
public interface PromptPage {
}
