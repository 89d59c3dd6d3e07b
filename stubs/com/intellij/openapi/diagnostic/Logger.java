// Stand-in for the IntelliJ Platform's Logger (host program); only the members this project calls.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

// Logs through java.util.logging: trace is FINER, debug is FINE, error is SEVERE.
public final class Logger {
  private final java.util.logging.Logger delegate;

  private Logger(java.util.logging.Logger delegate) {
    this.delegate = delegate;
  }

  /**
   * The category is the plain class name here, while the platform's Logger prefixes it with "#".
   */
  public static Logger getInstance(Class<?> cl) {
    return getInstance(cl.getName());
  }

  public static Logger getInstance(String category) {
    return new Logger(java.util.logging.Logger.getLogger(category));
  }

  public boolean isTraceEnabled() {
    return delegate.isLoggable(Level.FINER);
  }

  public boolean isDebugEnabled() {
    return delegate.isLoggable(Level.FINE);
  }

  public void trace(String message) {
    delegate.log(Level.FINER, message);
  }

  public void trace(Throwable t) {
    delegate.log(Level.FINER, t.getMessage(), t);
  }

  public void debug(String message) {
    delegate.log(Level.FINE, message);
  }

  public void debug(Throwable t) {
    delegate.log(Level.FINE, t.getMessage(), t);
  }

  public void debug(String message, Throwable t) {
    delegate.log(Level.FINE, message, t);
  }

  public void info(String message) {
    delegate.log(Level.INFO, message);
  }

  public void warn(String message) {
    delegate.log(Level.WARNING, message);
  }

  public void warn(String message, Throwable t) {
    delegate.log(Level.WARNING, message, t);
  }

  public void error(String message) {
    delegate.log(Level.SEVERE, message);
  }

  public void error(Throwable t) {
    delegate.log(Level.SEVERE, t.getMessage(), t);
  }
}
