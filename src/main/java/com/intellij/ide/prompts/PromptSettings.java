package com.intellij.ide.prompts;

/**
 * Settings that decide whether and how prompts are shown.
 */
public final class PromptSettings {
}
