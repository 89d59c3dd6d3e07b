// Stand-in for the IntelliJ Platform's UIThemeLookAndFeelInfo (host program); only the members this project calls.
package com.intellij.ide.ui.laf;

// Describes an installed look and feel theme.
public class UIThemeLookAndFeelInfo {
  private final boolean dark;

  public UIThemeLookAndFeelInfo(boolean dark) {
    this.dark = dark;
  }

  public boolean isDark() {
    return dark;
  }
}
