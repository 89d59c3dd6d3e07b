// Stand-in for the IntelliJ Platform's RelativePoint (host program); only the members this project calls.
package com.intellij.ui.awt;

import java.awt.Component;
import java.awt.Point;

// A point given in the coordinates of a component.
public class RelativePoint {
  private final Component component;
  private final Point point;

  public RelativePoint(Component component, Point point) {
    this.component = component;
    this.point = new Point(point);
  }

  public Component getComponent() {
    return component;
  }

  public Point getPoint() {
    return new Point(point);
  }
}
