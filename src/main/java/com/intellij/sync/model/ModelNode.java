package com.intellij.sync.model;

/** An entry loaded by a session sync task. */
public interface ModelNode {
}
