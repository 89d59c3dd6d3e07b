package com.intellij.ide.licensing;

/** The licence server answered with an error; the message is the server's. */
class ServerError extends CheckedFailure {
  ServerError(String message) {
    super(message);
  }
}
