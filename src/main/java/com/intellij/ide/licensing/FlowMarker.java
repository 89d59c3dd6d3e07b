package com.intellij.ide.licensing;

/** The control-flow marker the obfuscated code branches on; never set, so callers take their normal path. */
final class FlowMarker {
  private static String marker;

  private FlowMarker() {
  }

  static String current() {
    return marker;
  }
}
