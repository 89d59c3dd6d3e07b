package com.intellij.ide.Q;

/** Raised when a licence source could not be refreshed. */
public class h extends Exception {
}
