package com.intellij.account.model;

/** An entry of the JetBrains Account model shown in the licensing dialogs. */
public interface ModelNode {
}
