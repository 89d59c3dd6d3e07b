package com.intellij.ide.licensing;

/** Selects the JSON properties a handler collects. */
interface CallContext {
  boolean matches(String propertyName);
}
