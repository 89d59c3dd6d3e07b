package com.intellij.ide.authui.api;

/**
 * Thrown when an authentication operation cannot be started.
 */
public class BindingException extends Exception {
  public BindingException(String message) {
    super(message);
  }
}
