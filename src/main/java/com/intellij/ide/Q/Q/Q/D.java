package com.intellij.ide.Q.Q.Q;

/** A licensing model with a screen of its own. */
public interface D extends P {
}
