package com.intellij.ide.licensing;

/**
 * The licensing client of the IDE: it holds the licence state and shows the licensing UI. Its members are
 * reached reflectively.
 * <p>
 * The static accessors return the control-flow marker the obfuscated code branches on: it is never set,
 * so every caller takes its normal (marker == null) path.
 */
public class ClientInfo {
  private static String marker;

  static String current() {
    return marker;
  }

  static String marker() {
    return marker;
  }

  static String currentMode() {
    return marker;
  }

  static String flowMarker() {
    return marker;
  }
}
