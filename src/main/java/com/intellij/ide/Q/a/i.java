package com.intellij.ide.Q.a;

/** A licence that has settings of its own. */
public class i implements com.intellij.jbaccount.M.Q {
}
