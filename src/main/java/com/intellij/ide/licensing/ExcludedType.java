package com.intellij.ide.licensing;

/** A kind of licence item that licence filters let through without checking its product. */
public interface ExcludedType {
}
