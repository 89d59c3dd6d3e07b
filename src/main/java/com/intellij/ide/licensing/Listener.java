package com.intellij.ide.licensing;

/** Listens for licence changes of a named product. */
public interface Listener {
}
