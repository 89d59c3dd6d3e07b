package com.intellij.ide.Q.Q.Q;

/** The state of a licensing dialog, kept in its model. */
public class s {
}
