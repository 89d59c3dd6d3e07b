// Stand-in for the IntelliJ Platform's ConfigurableProjectProvider (host program); only the members this project calls.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.project.Project;

// A configurable that belongs to a project; null for application settings.
public interface ConfigurableProjectProvider {
  Project getProject();
}
