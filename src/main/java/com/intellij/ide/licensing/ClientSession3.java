package com.intellij.ide.licensing;

/** A licensed product taking part in a client session (the IDE or one of its paid plugins). */
public class ClientSession3 extends ProductDescriptor {
  public ClientSession3(String productCode, String name) {
    super(productCode, name);
  }
}
