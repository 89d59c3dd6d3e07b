// Stand-in for the IntelliJ Platform's JBColor (host program); only the members this project calls.
package com.intellij.ui;

import javax.swing.UIManager;
import java.awt.Color;

// A color with a light-theme and a dark-theme value; reports the one for the current look and feel.
public class JBColor extends Color {
  private final Color darkColor;

  public JBColor(int rgb, int darkRgb) {
    this(toColor(rgb), toColor(darkRgb));
  }

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
    this.darkColor = dark;
  }

  private static Color toColor(int argb) {
    return new Color(argb, (argb & 0xFF000000) != 0);
  }

  // A color from the look and feel defaults, or the given one when the key is not defined.
  public static JBColor namedColor(String propertyName, Color defaultColor) {
    Color color = UIManager.getColor(propertyName);
    if (color == null) {
      return defaultColor instanceof JBColor ? (JBColor)defaultColor : new JBColor(defaultColor, defaultColor);
    }
    return new JBColor(color, color);
  }

  // True when the current look and feel has a light panel background.
  public static boolean isBright() {
    Color background = UIManager.getColor("Panel.background");
    if (background == null) {
      return true;
    }
    double luminance = 0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue();
    return luminance >= 128;
  }

  @Override
  public int getRGB() {
    return isBright() ? super.getRGB() : darkColor.getRGB();
  }
}
