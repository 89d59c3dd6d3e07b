// Stand-in for the IntelliJ Platform's DialogWrapper (host program); only the members this project calls.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

// A modal dialog: subclasses give the center panel, init() lays it out above the button row,
// show() blocks until close() is called with an exit code.
public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private final JDialog dialog = new JDialog();
  private int exitCode = CANCEL_EXIT_CODE;

  /**
   * The canBeParent argument is ignored here, while the platform's dialog uses it to decide
   * whether the dialog may own other windows.
   */
  protected DialogWrapper(boolean canBeParent) {
    dialog.setModal(true);
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        doCancelAction();
      }
    });
  }

  protected abstract JComponent createCenterPanel();

  // An OK and a Cancel button
  protected JComponent createSouthPanel() {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    // OK closes the dialog at once, with no doOKAction and no input validation, while the
    // platform's dialog validates before it closes.
    ok.addActionListener(e -> close(OK_EXIT_CODE));
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> doCancelAction());
    panel.add(ok);
    panel.add(cancel);
    panel.setBorder(createDefaultBorder());
    return panel;
  }

  protected Border createDefaultBorder() {
    return BorderFactory.createEmptyBorder(8, 12, 8, 12);
  }

  protected void init() {
    Container contentPane = dialog.getContentPane();
    contentPane.setLayout(new BorderLayout());
    JComponent center = createCenterPanel();
    if (center != null) {
      contentPane.add(center, BorderLayout.CENTER);
    }
    JComponent south = createSouthPanel();
    if (south != null) {
      contentPane.add(south, BorderLayout.SOUTH);
    }
    dialog.pack();
  }

  public void show() {
    dialog.setLocationRelativeTo(dialog.getOwner());
    dialog.setVisible(true);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    dialog.dispose();
  }

  public int getExitCode() {
    return exitCode;
  }

  public void setTitle(String title) {
    dialog.setTitle(title);
  }

  public Container getContentPane() {
    return dialog.getContentPane();
  }

  public JRootPane getRootPane() {
    return dialog.getRootPane();
  }

  public void pack() {
    dialog.pack();
  }

  public Dimension getSize() {
    return dialog.getSize();
  }

  public void setSize(int width, int height) {
    dialog.setSize(width, height);
  }

  public void setModal(boolean modal) {
    dialog.setModal(modal);
  }

  public void setResizable(boolean resizable) {
    dialog.setResizable(resizable);
  }

  public Dimension getPreferredSize() {
    return dialog.getPreferredSize();
  }

  public Window getWindow() {
    return dialog;
  }
}
