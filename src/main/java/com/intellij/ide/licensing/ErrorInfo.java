package com.intellij.ide.licensing;

/** A licence item could not be stored. */
public class ErrorInfo extends Exception {
  public ErrorInfo(String message, Throwable cause) {
    super(message, cause);
  }
}
