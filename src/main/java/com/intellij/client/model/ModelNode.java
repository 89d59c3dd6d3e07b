package com.intellij.client.model;

/** An entry of the client's licence model: a licence, a ticket or build info. */
public interface ModelNode {
}
