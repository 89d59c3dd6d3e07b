/*
 * Flips a details component between shown and hidden on each activated link click. The state is
 * kept in an AtomicBoolean passed in, so whoever else holds it sees the same value.
 */
package com.intellij.ide.dialogs;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Shows or hides the details text of a panel when its link is clicked.
 */
final class DetailsToggleListener implements HyperlinkListener {
  private final JComponent panel;
  private final AtomicBoolean expanded;
  private final JComponent details;

  DetailsToggleListener(JComponent panel, AtomicBoolean expanded, JComponent details) {
    this.panel = panel;
    this.expanded = expanded;
    this.details = details;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
      return;
    }
    // Example: with expanded false, visible becomes true, the flag is set to true and the details
    // show; the next click hides them again.
    boolean visible = !expanded.get();
    expanded.set(visible);
    details.setVisible(visible);
    // revalidate lays the panel out again for the changed size, and repaint redraws it.
    panel.revalidate();
    panel.repaint();
  }
}
