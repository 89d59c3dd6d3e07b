package com.intellij.ide.licensing;

/** A request sent to a licensing session. */
public interface LicenseRequest {
}
