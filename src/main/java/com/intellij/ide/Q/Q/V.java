package com.intellij.ide.Q.Q;

/** The data a licence host returns for a session. */
public class V {
}
