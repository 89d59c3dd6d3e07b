package com.intellij.ide.Q.a;

/** A licence source that the host serves to the client as a proxy. */
public class qZ implements com.intellij.ide.Q.g {
}
