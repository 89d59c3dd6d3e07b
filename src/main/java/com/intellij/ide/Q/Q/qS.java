package com.intellij.ide.Q.Q;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** The licensing wizard of a session: one step per product that needs a licence. */
public class qS extends DialogWrapper {
  private final D q;

  public qS(long key, D session) {
    super(true);
    q = session;
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel(new BorderLayout());
  }
}
