package com.intellij.ide.licensing;

/** Licensing settings of one session (which product, which licence source). */
public interface LicenseSettings {
}
