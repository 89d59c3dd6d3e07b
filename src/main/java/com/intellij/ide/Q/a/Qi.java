package com.intellij.ide.Q.a;

/** Licensing of a client connection that runs the licensing of the host product itself. */
public abstract class Qi extends Qs {
}
