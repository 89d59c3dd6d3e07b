// Stand-in for the IntelliJ Platform's ActionLink (host program); only the members this project calls.
package com.intellij.ui.components;

import javax.swing.JButton;
import javax.swing.UIManager;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionListener;

// A button drawn as a hyperlink.
public class ActionLink extends JButton {
  public ActionLink(String text, ActionListener listener) {
    super(text);
    addActionListener(listener);
    setBorderPainted(false);
    setContentAreaFilled(false);
    setFocusPainted(false);
    setMargin(new Insets(0, 0, 0, 0));
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    Color linkColor = UIManager.getColor("Component.linkColor");
    setForeground(linkColor != null ? linkColor : new Color(0x2470B3));
  }
}
