package com.intellij.ide.licensing.model;

import com.intellij.ide.remote.session.ProxyContext;

import java.io.File;

/** Describes one licensing connection: its context, the product it is for and the licence file it uses. */
public final class ProxyDescriptor {
  private final ProxyContext context;
  private final String name;
  private final File licenseFile;

  public ProxyDescriptor(ProxyContext context, int keyHigh, int keyMid, short keyLow, String name, File licenseFile) {
    this.context = context;
    this.name = name;
    this.licenseFile = licenseFile;
  }
}
