package com.intellij.ide.dialogs;

import com.intellij.openapi.application.Application;

/**
 * Called back on the UI thread once a licensing request has finished.
 */
public interface ApplicationCallback {
  void handleTicket(Application application);

  /** Called when an already issued ticket may be used again; nothing to do by default. */
  default void reuseTicket(long flags) {
  }
}
