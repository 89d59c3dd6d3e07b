package com.intellij.ide.remote.settings;

/** Settings of the connection to a remote host. */
public interface ConnectionSettings {
}
