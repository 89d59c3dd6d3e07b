package com.intellij.ide.prompts;

/**
 * What is known about the prompts of a service, e.g. whether they were shown already.
 */
public final class PromptState {
}
