package com.intellij.ide.Q.a;

/** Keeps the licensing sessions of the client connections by id. */
public class Q4 {
}
