package com.intellij.ide.authui;

import com.intellij.ide.authui.api.ActionContext;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the authentication UI processors: runs actions through a session bridge and reports their state.
 */
public abstract class Processor {
  protected final SessionBridge broker;

  protected Processor(SessionBridge broker) {
    this.broker = broker;
  }

  protected abstract void invokeAction(long key, @NotNull ActionContext context);

  public abstract boolean isReceivedError(long key);

  public abstract void cancelPending(long key);

  /** Tells the update listeners that the processor has changed. */
  abstract void fireUpdated(long key);
}
