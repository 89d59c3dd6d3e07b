package com.intellij.ide.licensing;

/** A licensed product: its product code and display name. */
public class ProductDescriptor {
  private final String productCode;
  private final String name;

  public ProductDescriptor(String productCode, String name) {
    this.productCode = productCode;
    this.name = name;
  }
}
