package com.intellij.ide.licensing;

/** Why a licence was not accepted. */
public abstract class CheckedFailure extends Exception {
  protected CheckedFailure(String message) {
    super(message);
  }
}
