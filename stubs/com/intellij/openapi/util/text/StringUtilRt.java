// Stand-in for the IntelliJ Platform's StringUtilRt (host program); only the members this project calls.
package com.intellij.openapi.util.text;

public final class StringUtilRt {
  private StringUtilRt() {
  }

  public static boolean startsWithIgnoreCase(String text, String prefix) {
    return text.regionMatches(true, 0, prefix, 0, prefix.length());
  }
}
