// Stand-in for the IntelliJ Platform's EditorColorsScheme (host program); only the members this project calls.
package com.intellij.openapi.editor.colors;

public interface EditorColorsScheme {
  FontPreferences getFontPreferences();
}
