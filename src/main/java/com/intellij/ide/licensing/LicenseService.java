package com.intellij.ide.licensing;

/** The licensing service of a client session. */
public interface LicenseService {
}
