package com.intellij.ide.licensing;

/** The build info of the IDE product itself. */
final class DefaultBuildInfoProvider implements BuildInfoProvider {
  private final ProductDescriptor product;

  DefaultBuildInfoProvider(int keyHigh, int keyMid, ProductDescriptor product, short keyLow) {
    this.product = product;
  }
}
