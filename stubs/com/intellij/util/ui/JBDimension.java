// Stand-in for the IntelliJ Platform's JBDimension (host program); only the members this project calls.
package com.intellij.util.ui;

import java.awt.Dimension;

// A Dimension given in unscaled units and stored scaled.
public class JBDimension extends Dimension {
  public JBDimension(int width, int height) {
    super(JBUI.scale(width), JBUI.scale(height));
  }
}
