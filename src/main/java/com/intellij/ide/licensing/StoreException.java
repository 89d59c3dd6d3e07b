package com.intellij.ide.licensing;

/** Saving a licence item to the store's file failed. */
final class StoreException extends ErrorInfo {
  StoreException(RemoteFileStore store, Throwable cause) {
    super(cause.getMessage(), cause);
  }
}
