// Stand-in for the IntelliJ Platform's EditorColorsManager (host program); only the members this project calls.
package com.intellij.openapi.editor.colors;

import com.intellij.util.messages.Topic;

import java.awt.Font;

// Holds the global editor scheme; its font is the logical monospaced font in size 13.
public final class EditorColorsManager {
  public static final Topic<EditorColorsListener> TOPIC = new Topic<>("EditorColorsListener", EditorColorsListener.class);

  private static final EditorColorsManager instance = new EditorColorsManager();

  private final FontPreferences fontPreferences = new FontPreferences(Font.MONOSPACED, 13f, null, null);
  private final EditorColorsScheme globalScheme = () -> fontPreferences;

  private EditorColorsManager() {
  }

  public static EditorColorsManager getInstance() {
    return instance;
  }

  public EditorColorsScheme getGlobalScheme() {
    return globalScheme;
  }
}
