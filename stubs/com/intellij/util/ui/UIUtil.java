// Stand-in for the IntelliJ Platform's UIUtil (host program); only the members this project calls.
package com.intellij.util.ui;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.StyleContext;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;

public final class UIUtil {
  private UIUtil() {
  }

  public static Color getLabelDisabledForeground() {
    Color color = UIManager.getColor("Label.disabledForeground");
    return color != null ? color : Color.GRAY;
  }

  // CSS rules that make HTML text use the given font and colors.
  public static String getCssFontDeclaration(Font font, Color fgColor, Color linkColor, String liImg) {
    StringBuilder css = new StringBuilder();
    css.append("body, div, td, p {font-family:'").append(font.getFamily()).append("'; font-size:")
      .append(font.getSize()).append("pt;");
    if (fgColor != null) {
      css.append(" color:").append(toHex(fgColor)).append(';');
    }
    css.append("}\n");
    if (linkColor != null) {
      css.append("a {color:").append(toHex(linkColor)).append(";}\n");
    }
    if (liImg != null) {
      css.append("li {list-style-image:url(\"").append(liImg).append("\");}\n");
    }
    return css.toString();
  }

  private static String toHex(Color color) {
    return String.format("#%06x", color.getRGB() & 0xFFFFFF);
  }

  // A font of the same family, style and size that falls back to other fonts for missing glyphs.
  public static Font getFontWithFallback(Font font) {
    return StyleContext.getDefaultStyleContext().getFont(font.getFamily(), font.getStyle(), font.getSize());
  }

  public static void invokeLaterIfNeeded(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
    }
    else {
      SwingUtilities.invokeLater(runnable);
    }
  }

  public static void setCursor(Component component, Cursor cursor) {
    if (component.getCursor() != cursor) {
      component.setCursor(cursor);
    }
  }
}
