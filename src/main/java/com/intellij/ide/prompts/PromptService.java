package com.intellij.ide.prompts;

/**
 * Service whose prompts a dialog shows.
 */
public interface PromptService {
}
