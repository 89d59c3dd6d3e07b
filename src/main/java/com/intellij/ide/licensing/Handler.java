package com.intellij.ide.licensing;

/** Receives licensing events registered with a SessionState. */
public interface Handler {
}
