// Stand-in for the IntelliJ Platform's BorderLayoutPanel (host program); only the members this project calls.
package com.intellij.util.ui.components;

import com.intellij.ui.components.JBPanel;

import javax.swing.JComponent;
import java.awt.BorderLayout;

public class BorderLayoutPanel extends JBPanel<BorderLayoutPanel> {
  public BorderLayoutPanel() {
    super(new BorderLayout());
  }

  public BorderLayoutPanel addToTop(JComponent component) {
    add(component, BorderLayout.NORTH);
    return this;
  }
}
