// Stand-in for the IntelliJ Platform's ApplicationNamesInfo (host program); only the members this project calls.
package com.intellij.openapi.application;

import java.util.Locale;

// Product names taken from the system properties idea.product.name and idea.product.full.name,
// as the product descriptor is not part of this project.
public final class ApplicationNamesInfo {
  private static final ApplicationNamesInfo instance = new ApplicationNamesInfo();

  private ApplicationNamesInfo() {
  }

  public static ApplicationNamesInfo getInstance() {
    return instance;
  }

  private static String getProductName() {
    return System.getProperty("idea.product.name", "JetBrains Client");
  }

  public String getFullProductName() {
    return System.getProperty("idea.product.full.name", getProductName());
  }

  public String getLowercaseProductName() {
    return getProductName().toLowerCase(Locale.ROOT);
  }
}
