package com.intellij.ide.Q.v;

/** The licensing screen a model is shown on; chosen by the kind of the model. */
public enum M {
}
