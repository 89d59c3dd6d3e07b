package com.intellij.ide.prompts.dialogs.models.pages;

import com.intellij.ide.prompts.dialogs.models.PromptPage;

/**
 * Prompt page that offers choices.
 */
public interface ChoicePage extends PromptPage {
}
