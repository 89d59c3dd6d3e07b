// Stand-in for the IntelliJ Platform's Configurable (host program); only the members this project calls.
package com.intellij.openapi.options;

import java.awt.Component;
import javax.swing.JComponent;

// A page of settings: it builds its UI, tells whether it was edited, and applies or resets the edits.
public interface Configurable {
  String getDisplayName();

  JComponent createComponent();

  boolean isModified();

  void apply();

  void reset();

  void disposeUIResources();

  // Tells whether the configurable stands for an object of the given type
  interface ClassCastChecker {
    <T> boolean tryToCast(Class<T> type);
  }

  // Marks a configurable whose component needs no margin around it
  interface NoMargin {
  }

  // Marks a configurable whose component scrolls by itself
  interface NoScroll {
  }

  // Lets a configurable control the area above its component
  interface TopComponentController {
    void setLeftComponent(Component component);

    void showProgress(boolean start);

    void showProject(boolean hasProject);
  }

  // A configurable that shows a component above its page
  interface TopComponentProvider {
    boolean isAvailable();

    Component getCenterComponent(TopComponentController controller);
  }

  // A configurable that may be either project or application level
  interface VariableProjectAppLevel {
    boolean isProjectLevel();
  }
}
