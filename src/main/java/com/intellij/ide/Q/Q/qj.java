package com.intellij.ide.Q.Q;

/** The kind of a licensing model; it decides the screen the model is shown on. */
public enum qj {
}
