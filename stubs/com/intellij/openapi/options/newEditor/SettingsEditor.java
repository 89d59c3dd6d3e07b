// Stand-in for the IntelliJ Platform's SettingsEditor (host program); only the members this project calls.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.options.Configurable;

import java.awt.BorderLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

// The settings panel; it shows the component of the selected configurable.
public class SettingsEditor extends JPanel {
  public SettingsEditor() {
    super(new BorderLayout());
  }

  public void select(Configurable configurable) {
    removeAll();
    JComponent component = configurable.createComponent();
    if (component != null) {
      add(component, BorderLayout.CENTER);
    }
    revalidate();
    repaint();
  }
}
