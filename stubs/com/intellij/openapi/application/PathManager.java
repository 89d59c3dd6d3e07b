// Stand-in for the IntelliJ Platform's PathManager (host program); only the members this project calls.
package com.intellij.openapi.application;

import java.nio.file.Path;

public final class PathManager {
  private PathManager() {
  }

  // The directory given by the idea.config.path system property, else ~/.config/JetBrains
  public static Path getOriginalConfigDir() {
    String path = System.getProperty("idea.config.path");
    return path != null ? Path.of(path) : Path.of(System.getProperty("user.home"), ".config", "JetBrains");
  }
}
