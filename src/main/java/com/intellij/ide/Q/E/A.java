package com.intellij.ide.Q.E;

/** A plugin of the host product that takes part in licensing. */
public class A {
}
