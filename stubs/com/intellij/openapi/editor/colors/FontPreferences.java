// Stand-in for the IntelliJ Platform's FontPreferences (host program); only the members this project calls.
package com.intellij.openapi.editor.colors;

// The editor font: one family in one size, with optional regular and bold sub-families.
public final class FontPreferences {
  private final String fontFamily;
  private final float size;
  private final String regularSubFamily;
  private final String boldSubFamily;

  public FontPreferences(String fontFamily, float size, String regularSubFamily, String boldSubFamily) {
    this.fontFamily = fontFamily;
    this.size = size;
    this.regularSubFamily = regularSubFamily;
    this.boldSubFamily = boldSubFamily;
  }

  public String getFontFamily() {
    return fontFamily;
  }

  // The size of the given family, or of the main family if this preference does not list it
  public float getSize2D(String fontFamily) {
    return size;
  }

  public String getRegularSubFamily() {
    return regularSubFamily;
  }

  public String getBoldSubFamily() {
    return boldSubFamily;
  }
}
