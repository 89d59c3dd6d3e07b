package com.intellij.ide.remote.licensing;

import com.intellij.ide.licensing.CheckedFailure;

/** A licence the remote session refuses outright. */
public final class RejectedFailure extends CheckedFailure {
  public RejectedFailure() {
    super(null);
  }
}
