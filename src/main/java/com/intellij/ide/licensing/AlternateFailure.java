package com.intellij.ide.licensing;

/** The licence was rejected by a product-specific check. */
class AlternateFailure extends CheckedFailure {
  AlternateFailure(String message) {
    super(message);
  }
}
