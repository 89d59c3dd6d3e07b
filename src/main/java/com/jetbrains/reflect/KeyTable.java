package com.jetbrains.reflect;

/** Thrown when key material cannot be read, e.g. a hex string with a character that is not a hex digit. */
public class KeyTable extends Exception {
    public KeyTable(String message) {
        super(message);
    }

    public KeyTable(String message, Throwable cause) {
        super(message, cause);
    }
}
