// Stand-in for the IntelliJ Platform's StringUtil (host program); only the members this project calls.
package com.intellij.openapi.util.text;

public final class StringUtil {
  private StringUtil() {
  }

  // True for null, empty and whitespace-only strings
  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.isBlank();
  }
}
