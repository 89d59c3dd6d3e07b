package com.intellij.ide.Q.a;

/** A licence source that licences are requested from for a list of products. */
public class qj implements com.intellij.ide.Q.g {
}
