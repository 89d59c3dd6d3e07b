// Stand-in for the IntelliJ Platform's Project (host program); only the members this project calls.
package com.intellij.openapi.project;

public interface Project {
  boolean isDisposed();

  // A string that identifies the project's location
  String getLocationHash();
}
