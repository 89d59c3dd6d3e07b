// Stand-in for the IntelliJ Platform's DarculaColors (host program); only the members this project calls.
package com.intellij.ui;

import java.awt.Color;

// Colors that read well on a dark background.
public final class DarculaColors {
  public static final Color BLUE = new Color(0x5C9DF0);

  private DarculaColors() {
  }
}
