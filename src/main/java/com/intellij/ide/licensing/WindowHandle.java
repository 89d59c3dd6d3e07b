package com.intellij.ide.licensing;

/** A window that shows data of type T. */
public interface WindowHandle<T> {
}
