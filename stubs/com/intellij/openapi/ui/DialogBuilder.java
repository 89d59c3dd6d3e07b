// Stand-in for the IntelliJ Platform's DialogBuilder (host program); only the members this project calls.
package com.intellij.openapi.ui;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

// Builds a DialogWrapper from a center panel, a title and buttons.
public class DialogBuilder {
  private final List<CustomizableAction> actions = new ArrayList<>();
  private JComponent centerPanel;
  private String title;

  // A dialog button that closes the dialog with its exit code
  public static final class CustomizableAction {
    private final int exitCode;
    private String text;

    private CustomizableAction(int exitCode, String text) {
      this.exitCode = exitCode;
      this.text = text;
    }

    public void setText(String text) {
      this.text = text;
    }
  }

  public void setCenterPanel(JComponent centerPanel) {
    this.centerPanel = centerPanel;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public CustomizableAction addOkAction() {
    return addAction(new CustomizableAction(DialogWrapper.OK_EXIT_CODE, "OK"));
  }

  public CustomizableAction addCancelAction() {
    return addAction(new CustomizableAction(DialogWrapper.CANCEL_EXIT_CODE, "Cancel"));
  }

  private CustomizableAction addAction(CustomizableAction action) {
    actions.add(action);
    return action;
  }

  // Shows the dialog modally and returns the exit code it was closed with
  public int show() {
    BuiltDialog dialog = new BuiltDialog();
    dialog.show();
    return dialog.getExitCode();
  }

  private final class BuiltDialog extends DialogWrapper {
    BuiltDialog() {
      super(true);
      setTitle(title);
      init();
    }

    @Override
    protected JComponent createCenterPanel() {
      return centerPanel;
    }

    @Override
    protected JComponent createSouthPanel() {
      JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      for (CustomizableAction action : actions) {
        JButton button = new JButton(action.text);
        button.addActionListener(e -> close(action.exitCode));
        panel.add(button);
      }
      panel.setBorder(createDefaultBorder());
      return panel;
    }
  }
}
