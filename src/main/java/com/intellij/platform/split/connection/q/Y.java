package com.intellij.platform.split.connection.q;

/** A paid plugin installed on the host. */
public final class Y {
  private final String name;
  private final String id;
  private final String productCode;
  private final String version;
  private final String releaseVersion;

  public Y(String name, String id, String productCode, String version, String releaseVersion) {
    this.name = name;
    this.id = id;
    this.productCode = productCode;
    this.version = version;
    this.releaseVersion = releaseVersion;
  }

  /** The display name. */
  public String v() {
    return name;
  }

  /** The plugin id. */
  public String E() {
    return id;
  }

  /** The product code the plugin is licensed under. */
  public String A() {
    return productCode;
  }

  /** The plugin version. */
  public String q() {
    return version;
  }

  /** The release version the license must cover. */
  public String Q() {
    return releaseVersion;
  }

  @Override
  public String toString() {
    return name + " (" + id + " " + version + ")";
  }
}
