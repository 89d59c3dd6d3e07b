// Stand-in for the IntelliJ Platform's LafManager (host program); only the members this project calls.
package com.intellij.ide.ui;

import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfo;
import com.intellij.ui.JBColor;
import org.jetbrains.annotations.Nullable;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

// Reports the Swing look and feel in use; it counts as dark when its panel background is dark.
public class LafManager {
  private static final LafManager instance = new LafManager();

  public static LafManager getInstance() {
    return instance;
  }

  public @Nullable UIThemeLookAndFeelInfo getCurrentUIThemeLookAndFeel() {
    LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
    if (lookAndFeel == null) {
      return null;
    }
    return new UIThemeLookAndFeelInfo(!JBColor.isBright());
  }
}
