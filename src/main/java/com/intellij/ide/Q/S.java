package com.intellij.ide.Q;

/** Describes a licensed product of the platform; sessions and entries are keyed by it. */
public class S {
}
