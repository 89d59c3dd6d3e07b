package com.intellij.ide.licensing;

import com.intellij.ide.dialogs.RemoteDialogs;

/** Routes the dialogs of a licensing service through the service that owns them. */
final class RemoteCallProxy implements ClientFactory {
  private final ProxyService service;
  private final RemoteDialogs dialogs;

  RemoteCallProxy(ProxyService service, RemoteDialogs dialogs) {
    this.service = service;
    this.dialogs = dialogs;
  }
}
