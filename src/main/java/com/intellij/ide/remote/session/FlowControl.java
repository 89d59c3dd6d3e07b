package com.intellij.ide.remote.session;

/** The control-flow marker the obfuscated code branches on; never set, so callers take their normal path. */
final class FlowControl {
  private static String marker;

  private FlowControl() {
  }

  static String marker() {
    return marker;
  }
}
