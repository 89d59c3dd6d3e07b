// Stand-in for the IntelliJ Platform's ScreenUtil (host program); only the members this project calls.
package com.intellij.ui;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

public final class ScreenUtil {
  private ScreenUtil() {
  }

  // Moves and shrinks the rectangle so it lies inside the usable area of the screen holding its center.
  public static void fitToScreen(Rectangle r) {
    if (GraphicsEnvironment.isHeadless()) {
      return;
    }
    Rectangle screen = null;
    Point center = new Point(r.x + r.width / 2, r.y + r.height / 2);
    for (GraphicsDevice device : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
      GraphicsConfiguration configuration = device.getDefaultConfiguration();
      Rectangle bounds = configuration.getBounds();
      if (screen == null || bounds.contains(center)) {
        Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(configuration);
        screen = new Rectangle(bounds.x + insets.left, bounds.y + insets.top,
                               bounds.width - insets.left - insets.right, bounds.height - insets.top - insets.bottom);
        if (bounds.contains(center)) {
          break;
        }
      }
    }
    if (screen == null) {
      return;
    }
    r.width = Math.min(r.width, screen.width);
    r.height = Math.min(r.height, screen.height);
    r.x = Math.max(screen.x, Math.min(r.x, screen.x + screen.width - r.width));
    r.y = Math.max(screen.y, Math.min(r.y, screen.y + screen.height - r.height));
  }
}
