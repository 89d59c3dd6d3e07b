package com.intellij.ide.Q.q;

/** The licence host that requests are sent to. */
public interface R {
}
