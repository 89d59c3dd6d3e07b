package com.intellij.ide.licensing;

/** Supplies the product whose build the licence has to cover. */
public interface BuildInfoProvider {
}
