package com.intellij.ide.Q.a;

/** A licence source that takes a text the user typed. */
public class qE implements com.intellij.ide.Q.g {
}
