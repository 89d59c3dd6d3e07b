package com.intellij.ide.licensing;

/** The signed bytes decoded from a licence key, with the licence they belong to. */
final class EncryptedPayload {
  private final TrialLicense license;
  private final byte[] bytes;

  EncryptedPayload(long key, TrialLicense license, byte[] bytes) {
    this.license = license;
    this.bytes = bytes;
  }
}
