// Stand-in for the IntelliJ Platform's SwingHelper (host program); only the members this project calls.
package com.intellij.util.ui;

import javax.swing.JEditorPane;
import javax.swing.text.html.HTMLEditorKit;

public final class SwingHelper {
  private SwingHelper() {
  }

  // Builds a read-only, transparent HTML viewer.
  public static final class HtmlViewerBuilder {
    public JEditorPane create() {
      JEditorPane pane = new JEditorPane();
      pane.setEditorKit(new HTMLEditorKit());
      pane.setEditable(false);
      pane.setOpaque(false);
      pane.setBorder(null);
      pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
      pane.setFont(JBUI.Fonts.label());
      return pane;
    }
  }
}
