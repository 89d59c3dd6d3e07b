package com.intellij.ide.licensing;

/** Obtaining a ticket failed before the licence server answered. */
class TicketFailure extends Exception {
  TicketFailure(String message) {
    super(message);
  }
}
