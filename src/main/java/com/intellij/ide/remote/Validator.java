package com.intellij.ide.remote;

import com.intellij.client.model.ModelNode;

/** Decides whether a licence item may be used; throws the failure when it is rejected. */
@FunctionalInterface
public interface Validator {
  boolean accept(ModelNode item);
}
