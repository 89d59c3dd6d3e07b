package com.intellij.ide.Q.v;

/** The place in the licensing UI a model belongs to. */
public enum a {
}
