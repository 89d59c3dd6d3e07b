package com.intellij.ide.Q.Q;

/** One product's step in the licensing wizard. */
public class qZ {
}
