package com.intellij.ide.Q.q;

/** The way the licence host hands out licences. */
public enum F {
}
