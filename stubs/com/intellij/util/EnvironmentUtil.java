// Stand-in for the IntelliJ Platform's EnvironmentUtil (host program); only the members this project calls.
package com.intellij.util;

import org.jetbrains.annotations.Nullable;

public final class EnvironmentUtil {
  private EnvironmentUtil() {
  }

  public static @Nullable String getValue(String name) {
    return System.getenv(name);
  }
}
