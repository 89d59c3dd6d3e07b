package com.intellij.ide.prompts.choices;

/**
 * A choice a prompt page offers.
 */
public final class Choice {
}
