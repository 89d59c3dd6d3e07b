package com.intellij.ide.Q.a;

/** The outcome of connecting a product to a licence source. */
public enum qC {
}
