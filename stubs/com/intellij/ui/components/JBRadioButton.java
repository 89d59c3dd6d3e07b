// Stand-in for the IntelliJ Platform's JBRadioButton (host program); only the members this project calls.
package com.intellij.ui.components;

import javax.swing.JRadioButton;

public class JBRadioButton extends JRadioButton {
  public JBRadioButton(String text) {
    super(text);
  }
}
