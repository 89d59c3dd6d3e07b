package com.intellij.ide.Q.a;

/** The answer of the user to a {@link qt}. */
public class qG {
}
