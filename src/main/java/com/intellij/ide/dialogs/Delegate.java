/*
 * Wraps a banner model and its configuration in an IDE dialog whose center is an empty panel.
 */
package com.intellij.ide.dialogs;

import com.intellij.ide.feedback.BannerModel;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Dialog created by {@link DialogLauncher} for a banner model.
 */
final class Delegate extends DialogWrapper {
  private final @NotNull BannerModel model;
  private final @NotNull Configuration configuration;

  Delegate(@NotNull BannerModel model, @NotNull Configuration configuration, long key) {
    // true lets this dialog be the parent of other dialogs.
    super(true);
    this.model = model;
    this.configuration = configuration;
    // init() builds the dialog and calls createCenterPanel, so the fields must be set before this
    // call.
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel(new BorderLayout());
  }
}
