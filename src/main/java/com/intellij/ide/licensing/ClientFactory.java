package com.intellij.ide.licensing;

/** Creates the clients that show licensing dialogs for a service. */
public interface ClientFactory {
}
