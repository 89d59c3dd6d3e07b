package com.intellij.ide.licensing;

/** A licence does not pass validation; the message says why. */
public class ValidationFailure extends CheckedFailure {
  public ValidationFailure(String message) {
    super(message);
  }
}
