/*
 * Waits for a future to finish, then hands the application to a callback. Each run stops if the
 * future was cancelled, schedules itself again if the future is still running, or otherwise calls
 * the callback.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.dialogs.ApplicationCallback;
import com.intellij.openapi.application.ApplicationManager;

import java.util.concurrent.Future;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Runs the callback on the event thread once the future has finished; a cancelled future runs nothing. */
final class CallbackRunner implements Runnable {
  private static final int POLL_DELAY_MS = 50;

  private final Future<?> future;
  private final ApplicationCallback callback;

  CallbackRunner(Future<?> future, ApplicationCallback callback) {
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    if (future.isCancelled()) {
      return;
    }
    if (!future.isDone()) {
      // Checks again without blocking: after 50 ms the one-shot timer queues this same runner with
      // invokeLater, so the check repeats until the future is done or cancelled.
      Timer timer = new Timer(POLL_DELAY_MS, e -> SwingUtilities.invokeLater(this));
      timer.setRepeats(false);
      timer.start();
      return;
    }
    callback.handleTicket(ApplicationManager.getApplication());
  }
}
