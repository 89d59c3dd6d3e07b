// Stand-in for the IntelliJ Platform's JBBox (host program); only the members this project calls.
package com.intellij.ui.components;

import javax.swing.Box;

// Box; the project uses the inherited factory methods.
public class JBBox extends Box {
  public JBBox(int axis) {
    super(axis);
  }
}
