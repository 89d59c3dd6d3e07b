package com.intellij.jbaccount.M;

/** A licence as the JetBrains Account shows it. */
public interface Q {
}
