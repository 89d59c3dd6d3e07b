// Stand-in for the IntelliJ Platform's ActionToolbar (host program); only the members this project calls.
package com.intellij.openapi.actionSystem;

import javax.swing.JComponent;

public interface ActionToolbar {
  // The Swing component showing the toolbar
  JComponent getComponent();
}
