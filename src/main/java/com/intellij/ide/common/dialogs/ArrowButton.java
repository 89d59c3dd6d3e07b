package com.intellij.ide.common.dialogs;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Borderless arrow button that runs an action when clicked; callers switch its icon as a section expands.
 */
public final class ArrowButton extends JButton {
  public ArrowButton(Icon icon, Runnable action) {
    super(icon);
    setBorderPainted(false);
    setContentAreaFilled(false);
    setFocusable(false);
    addActionListener(e -> action.run());
  }
}
