package com.intellij.ide.Q.Q;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JLabel;

/** Tells the user about the licence a product of the session got. */
public class qU extends DialogWrapper {
  private final String q;

  public qU(long key, String message) {
    super(true);
    q = message;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JLabel(q);
  }
}
