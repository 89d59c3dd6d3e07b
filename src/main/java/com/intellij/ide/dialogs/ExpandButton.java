package com.intellij.ide.dialogs;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Borderless icon button that expands or collapses a section.
 */
final class ExpandButton extends JButton {
  ExpandButton(Icon icon, Runnable action) {
    super(icon);
    setBorderPainted(false);
    setContentAreaFilled(false);
    setFocusable(false);
    addActionListener(e -> action.run());
  }
}
