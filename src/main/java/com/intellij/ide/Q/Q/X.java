package com.intellij.ide.Q.Q;

/** Fails a licensing request when the session has no licence source for it. */
public class X extends Exception {
}
