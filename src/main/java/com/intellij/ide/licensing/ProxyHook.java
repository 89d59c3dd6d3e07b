package com.intellij.ide.licensing;

/** Marks that a ProxyService has been created; the service installs one into a static slot. */
final class ProxyHook {
}
