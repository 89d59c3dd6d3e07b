// Stand-in for the IntelliJ Platform's ApplicationInfoEx (host program); only the members this project calls.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationInfo;

public abstract class ApplicationInfoEx extends ApplicationInfo {
  // Id of the subscription form shown by the product, or null if it has none
  public abstract String getSubscriptionFormId();

  public abstract boolean areSubscriptionTipsAvailable();
}
