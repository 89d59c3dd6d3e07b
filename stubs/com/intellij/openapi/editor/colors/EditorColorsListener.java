// Stand-in for the IntelliJ Platform's EditorColorsListener (host program); only the members this project calls.
package com.intellij.openapi.editor.colors;

// Told when the global color scheme changes.
@FunctionalInterface
public interface EditorColorsListener {
  void globalSchemeChange(EditorColorsScheme scheme);
}
