package com.intellij.ide.licensing;

/** Stops reading the current JSON element; the reader skips the rest of it. */
final class JsonSkipException extends RuntimeException {
  JsonSkipException() {
    super(null, null, false, false);
  }
}
