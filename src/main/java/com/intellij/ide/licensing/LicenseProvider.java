package com.intellij.ide.licensing;

import java.util.Date;

/** A licence that carries its own signed description and can be checked against it. */
public interface LicenseProvider {
  Descriptor getSession(long key);

  boolean verify(boolean checkName, int keyHigh, int keyMid, short keyLow);

  Date getExpiryOrNow(int keyHigh, int keyMid, short keyLow);
}
