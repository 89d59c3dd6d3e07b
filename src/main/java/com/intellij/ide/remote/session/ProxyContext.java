package com.intellij.ide.remote.session;

/** Context of a remote licensing session (where its licence comes from); its members are reached reflectively. */
public interface ProxyContext {
}
