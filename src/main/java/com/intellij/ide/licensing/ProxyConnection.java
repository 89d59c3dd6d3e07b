package com.intellij.ide.licensing;

import com.intellij.ide.licensing.model.ProxyDescriptor;
import com.intellij.ide.remote.session.ProxyContext;

/** One licence source a LicenseTracker asks, with the descriptor of what it asks for. */
final class ProxyConnection {
  private final LicenseTracker tracker;
  private final ProxyContext context;
  private final ProxyDescriptor descriptor;

  ProxyConnection(LicenseTracker tracker, ProxyContext context, ProxyDescriptor descriptor, long key) {
    this.tracker = tracker;
    this.context = context;
    this.descriptor = descriptor;
  }
}
