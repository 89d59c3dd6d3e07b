package com.intellij.ide.licensing;

/** Obtaining a ticket failed with an error the licence server reported. */
class TicketException extends Exception {
  TicketException(String message) {
    super(message);
  }
}
