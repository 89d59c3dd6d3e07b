// Stand-in for the IntelliJ Platform's JBUI (host program); only the members this project calls.
package com.intellij.util.ui;

import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import java.awt.Font;

/**
 * Scales unscaled sizes, borders and fonts by a factor this stub reads only from the ide.ui.scale
 * property, falling back to 1; the IntelliJ Platform also derives its scale from IDE font
 * settings.
 */
public final class JBUI {
  private JBUI() {
  }

  // User scale factor; 1 unless set with -Dide.ui.scale
  static float scaleFactor() {
    try {
      return Float.parseFloat(System.getProperty("ide.ui.scale", "1"));
    }
    catch (NumberFormatException e) {
      return 1f;
    }
  }

  public static int scale(int value) {
    return Math.round(value * scaleFactor());
  }

  public static JBDimension size(int width, int height) {
    return new JBDimension(width, height);
  }

  public static final class Borders {
    private Borders() {
    }

    public static EmptyBorder empty() {
      return new EmptyBorder(0, 0, 0, 0);
    }

    public static EmptyBorder empty(int topAndBottom, int leftAndRight) {
      return empty(topAndBottom, leftAndRight, topAndBottom, leftAndRight);
    }

    public static EmptyBorder empty(int top, int left, int bottom, int right) {
      return new EmptyBorder(scale(top), scale(left), scale(bottom), scale(right));
    }
  }

  public static final class Fonts {
    private Fonts() {
    }

    public static Font label() {
      Font font = UIManager.getFont("Label.font");
      return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, scale(13));
    }

    public static Font smallFont() {
      Font font = label();
      return font.deriveFont(Math.max(font.getSize2D() - scale(2), 1f));
    }
  }
}
