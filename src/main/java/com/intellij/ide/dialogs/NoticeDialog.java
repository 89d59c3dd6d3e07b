/*
 * Shows one message as the center of an IDE dialog.
 */
package com.intellij.ide.dialogs;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a notice message before the main dialog.
 */
final class NoticeDialog extends DialogWrapper {
  private final @NotNull String message;

  NoticeDialog(long key, @NotNull String message) {
    super(true);
    this.message = message;
    // init() calls createCenterPanel, which reads the message, so the message is stored first.
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(message);
  }
}
