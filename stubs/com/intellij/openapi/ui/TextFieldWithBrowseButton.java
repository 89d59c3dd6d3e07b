// Stand-in for the IntelliJ Platform's TextFieldWithBrowseButton (host program); only the members this project calls.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

// A text field with a button beside it; the button's listeners typically let the user pick a file.
public class TextFieldWithBrowseButton extends JPanel {
  private final JTextField textField = new JTextField();
  private final JButton button = new JButton("...");

  public TextFieldWithBrowseButton() {
    super(new BorderLayout());
    add(textField, BorderLayout.CENTER);
    add(button, BorderLayout.EAST);
  }

  public JTextField getTextField() {
    return textField;
  }

  public String getText() {
    return textField.getText();
  }

  public void setText(String text) {
    textField.setText(text);
  }

  public void addActionListener(ActionListener listener) {
    button.addActionListener(listener);
  }
}
