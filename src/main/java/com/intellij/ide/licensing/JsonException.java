package com.intellij.ide.licensing;

import java.io.IOException;

/** The JSON text is not what the reader expects. */
final class JsonException extends IOException {
  JsonException(String message) {
    super(message);
  }
}
