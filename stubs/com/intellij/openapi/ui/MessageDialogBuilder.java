// Stand-in for the IntelliJ Platform's MessageDialogBuilder (host program); only the members this project calls.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.Component;
import javax.swing.JOptionPane;

public final class MessageDialogBuilder {
  private MessageDialogBuilder() {
  }

  // A message dialog with free-form buttons; show() returns the text of the pressed button
  public static final class Message {
    private final String title;
    private final String message;
    private String[] buttons = {"OK"};
    private String defaultButton;

    public Message(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public Message buttons(String... buttons) {
      this.buttons = buttons;
      return this;
    }

    public Message defaultButton(String defaultButton) {
      this.defaultButton = defaultButton;
      return this;
    }

    // null when the dialog is closed without pressing a button
    public String show(Project project, Component parentComponent) {
      int choice = JOptionPane.showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.QUESTION_MESSAGE, null, buttons,
                                                defaultButton != null ? defaultButton : buttons[0]);
      return choice >= 0 ? buttons[choice] : null;
    }
  }
}
