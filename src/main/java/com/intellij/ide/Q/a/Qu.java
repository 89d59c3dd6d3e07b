package com.intellij.ide.Q.a;

/** A licence that is checked remotely by the licence host. */
public class Qu implements com.intellij.jbaccount.M.Q {
}
