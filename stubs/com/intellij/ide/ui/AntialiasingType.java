// Stand-in for the IntelliJ Platform's AntialiasingType (host program); only the members this project calls.
package com.intellij.ide.ui;

import org.jetbrains.annotations.Nullable;

import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.Map;

public final class AntialiasingType {
  private AntialiasingType() {
  }

  // Text antialiasing hint for UI text (editor == false) or editor text: the desktop setting, else greyscale.
  public static @Nullable Object getKeyForCurrentScope(boolean editor) {
    Object desktopHints = Toolkit.getDefaultToolkit().getDesktopProperty("awt.font.desktophints");
    if (desktopHints instanceof Map<?, ?> hints) {
      Object value = hints.get(RenderingHints.KEY_TEXT_ANTIALIASING);
      if (value != null) {
        return value;
      }
    }
    return RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
  }
}
