package com.intellij.ide.remote.licensing;

import com.intellij.ide.licensing.CheckedFailure;

import java.util.Date;

/** A licence that is not valid at this date (expired or not yet valid); carries the date that matters. */
public final class DatedFailure extends CheckedFailure {
  private final Date date;

  public DatedFailure(long key, Date date) {
    super(String.valueOf(date));
    this.date = date;
  }
}
