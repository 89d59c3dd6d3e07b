// Stand-in for the IntelliJ Platform's ScrollPaneFactory (host program); only the members this project calls.
package com.intellij.ui;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import java.awt.Component;

public final class ScrollPaneFactory {
  private ScrollPaneFactory() {
  }

  public static JScrollPane createScrollPane(Component view, boolean withoutBorder) {
    JScrollPane scrollPane = new JScrollPane(view);
    if (withoutBorder) {
      scrollPane.setBorder(BorderFactory.createEmptyBorder());
      scrollPane.setViewportBorder(null);
    }
    return scrollPane;
  }
}
