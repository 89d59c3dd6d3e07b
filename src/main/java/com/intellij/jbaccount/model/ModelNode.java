package com.intellij.jbaccount.model;

/** An entry of the JetBrains Account model kept in the licence store. */
public interface ModelNode {
}
