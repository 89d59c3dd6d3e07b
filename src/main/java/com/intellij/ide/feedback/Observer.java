package com.intellij.ide.feedback;

import com.intellij.ide.support.ui.feedback.Model;

import java.util.concurrent.CompletionStage;

/**
 * Feedback model the banner panels observe.
 */
public interface Observer extends Model {
  /** Runs the main action of the banner; the stage completes when it has finished. */
  CompletionStage<?> runAction();
}
