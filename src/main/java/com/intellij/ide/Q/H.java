package com.intellij.ide.Q;

/** Raised when a licence request was cancelled before it completed. */
public class H extends Exception {
}
