package com.intellij.ide.licensing;

/** The licence server did not issue a ticket. */
class TicketError extends CheckedFailure {
  TicketError(String message) {
    super(message);
  }
}
