package com.intellij.ide.prompts.dialogs.models;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

/**
 * Creates the models of the prompt dialogs; their UI work runs on the given executor.
 */
public final class ModelFactory {
  private final @NotNull Executor executor;

  public ModelFactory(@NotNull Executor executor) {
    this.executor = executor;
  }
}
