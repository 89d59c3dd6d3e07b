package com.intellij.ide.Q.Q;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** Lets the user choose the licensing settings of a session; the choice is read from the dialog once it closed. */
public class q1 extends DialogWrapper {
  private final D q;

  public q1(long key, D session) {
    super(true);
    q = session;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel(new BorderLayout());
  }
}
