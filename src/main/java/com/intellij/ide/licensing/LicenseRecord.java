package com.intellij.ide.licensing;

import java.util.Date;

/** What a licence is checked against: the licensee name and the validity period. */
final class LicenseRecord {
  private final String name;
  private final Date validFrom;
  private final Date validUntil;
  private final boolean checkName;

  LicenseRecord(String name, Date validFrom, long key, Date validUntil, boolean checkName) {
    this.name = name;
    this.validFrom = validFrom;
    this.validUntil = validUntil;
    this.checkName = checkName;
  }
}
