// Stand-in for the IntelliJ Platform's FontFamilyService (host program); only the members this project calls.
package com.intellij.openapi.editor.impl;

import java.awt.Font;

public final class FontFamilyService {
  private FontFamilyService() {
  }

  // The family's font in the given style and size; this stand-in does not resolve sub-families
  public static Font getFont(String family, String regularSubFamily, String boldSubFamily, int style, float size) {
    return new Font(family, style, 1).deriveFont(size);
  }
}
