package com.intellij.ide.licensing;

/** The licence was rejected by the standard checks. */
class StandardFailure extends CheckedFailure {
  StandardFailure(String message) {
    super(message);
  }
}
