// Stand-in for the IntelliJ Platform's ConfigurableMarkerProvider (host program); only the members this project calls.
package com.intellij.openapi.options.newEditor;

// A configurable that shows a marker text next to its name.
public interface ConfigurableMarkerProvider {
  String getMarkerText();

  void setMarkerText(String text);
}
