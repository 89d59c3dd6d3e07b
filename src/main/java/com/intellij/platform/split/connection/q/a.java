package com.intellij.platform.split.connection.q;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** Extensions of the host certificate the client reads. */
public enum a {
  /** The URL of the floating license server the host uses. */
  E("");

  private final String oid;
  private volatile ASN1ObjectIdentifier identifier;

  a(String oid) {
    this.oid = oid;
  }

  /** The object identifier of the extension. */
  public ASN1ObjectIdentifier Q() {
    ASN1ObjectIdentifier result = identifier;
    if (result == null) {
      result = new ASN1ObjectIdentifier(oid);
      identifier = result;
    }
    return result;
  }
}
