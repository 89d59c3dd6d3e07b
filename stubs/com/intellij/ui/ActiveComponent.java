// Stand-in for the IntelliJ Platform's ActiveComponent (host program); only the members this project calls.
package com.intellij.ui;

import javax.swing.JComponent;

// A component that is told whether its popup or tool window is active.
public interface ActiveComponent {
  void setActive(boolean active);

  JComponent getComponent();

  abstract class Adapter implements ActiveComponent {
    @Override
    public void setActive(boolean active) {
    }
  }
}
