package com.intellij.ide.licensing;

/** The licence store of one product. */
public class ClientSession2 {
  private final ProductDescriptor product;

  public ClientSession2(long key, ProductDescriptor product) {
    this.product = product;
  }
}
