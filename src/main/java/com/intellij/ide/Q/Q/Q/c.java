package com.intellij.ide.Q.Q.Q;

/** A part of a licensing model; it is placed by the model that owns it. */
public interface c extends P {
}
