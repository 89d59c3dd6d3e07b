package com.intellij.ide.Q.a;

/** Passed with the key when a licence's settings value is read. */
public class qf {
}
