package com.intellij.ide.licensing.support;

import com.intellij.ide.licensing.LicenseSettings;
import com.intellij.ide.remote.session.Info;

/** The settings a licensing session starts with, for the product described by the info. */
public final class DefaultLicenseSettings implements LicenseSettings {
  private final Info info;

  public DefaultLicenseSettings(long key, Info info) {
    this.info = info;
  }
}
