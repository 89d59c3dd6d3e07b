// Stand-in for the IntelliJ Platform's GridBag (host program); only the members this project calls.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

// GridBagConstraints builder: each nextLine() moves to column 0 of the next row with the default settings.
public class GridBag extends GridBagConstraints {
  private int defaultAnchor = CENTER;
  private int defaultFill = NONE;
  private double defaultWeightX;

  public GridBag() {
    gridx = 0;
    gridy = -1;
  }

  public GridBag setDefaultAnchor(int anchor) {
    defaultAnchor = anchor;
    return this;
  }

  public GridBag setDefaultFill(int fill) {
    defaultFill = fill;
    return this;
  }

  public GridBag setDefaultWeightX(double weight) {
    defaultWeightX = weight;
    return this;
  }

  public GridBag nextLine() {
    gridy++;
    gridx = 0;
    anchor = defaultAnchor;
    fill = defaultFill;
    weightx = defaultWeightX;
    weighty = 0;
    insets = new Insets(0, 0, 0, 0);
    return this;
  }

  public GridBag insetTop(int top) {
    insets.top = JBUI.scale(top);
    return this;
  }

  public GridBag insetBottom(int bottom) {
    insets.bottom = JBUI.scale(bottom);
    return this;
  }

  public GridBag weighty(double weight) {
    weighty = weight;
    return this;
  }

  // Fills the cell in both directions
  public GridBag fillCell() {
    fill = BOTH;
    return this;
  }
}
