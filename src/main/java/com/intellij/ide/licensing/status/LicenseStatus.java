package com.intellij.ide.licensing.status;

/**
 * What kind of licence a client session runs under, as StartupHelper works it out: no licence at all,
 * an evaluation, or one of the licence kinds a licence reports about itself.
 */
public enum LicenseStatus {
  NO_LICENSE,
  EVALUATION,
  ENTERPRISE,
  FREE,
  OPEN_SOURCE,
  PROFESSIONAL,
  CONFIRMED,
  LICENSED
}
