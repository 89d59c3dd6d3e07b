package com.intellij.platform.split.connection.q;

import java.util.List;

/** The product the host runs, as reported when the connection is established. */
public final class I {
  private final String productCode;
  private final String version;
  private final String buildNumber;
  private final boolean pluginProduct;
  private final List<Y> plugins;

  public I(String productCode, String version, String buildNumber, boolean pluginProduct, List<Y> plugins) {
    this.productCode = productCode;
    this.version = version;
    this.buildNumber = buildNumber;
    this.pluginProduct = pluginProduct;
    this.plugins = List.copyOf(plugins);
  }

  /** The product code. */
  public String M() {
    return productCode;
  }

  /** The version of the product. */
  public String A() {
    return version;
  }

  /** The build number of the product. */
  public String a() {
    return buildNumber;
  }

  /** Whether the product is licensed as one of its plugins. */
  public boolean Q() {
    return pluginProduct;
  }

  /** The paid plugins installed on the host. */
  public List<Y> q() {
    return plugins;
  }

  @Override
  public String toString() {
    return productCode + " " + version + " (" + buildNumber + ")";
  }
}
