package com.intellij.ide.Q.a;

/** The kind of a licence request. */
public enum v0 {
}
