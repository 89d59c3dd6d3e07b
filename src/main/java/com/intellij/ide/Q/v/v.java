package com.intellij.ide.Q.v;

/** The licensing view of a session. */
public class v {
}
