package com.intellij.ide.Q.a;

/** A licence source that is looked up by name and whose page can be opened in the browser. */
public class q3 implements com.intellij.ide.Q.g {
}
