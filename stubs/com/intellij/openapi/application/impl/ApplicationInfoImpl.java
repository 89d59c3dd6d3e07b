// Stand-in for the IntelliJ Platform's ApplicationInfoImpl (host program); only the members this project calls.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;

// Product build facts taken from system properties (idea.version.name, idea.build.time in epoch milliseconds,
// idea.subscription.form.id, idea.subscription.tips.available), as the product descriptor is not part of this project.
public final class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl instance = new ApplicationInfoImpl();

  private final Calendar buildTime = Calendar.getInstance();

  private ApplicationInfoImpl() {
    buildTime.setTimeInMillis(Long.getLong("idea.build.time", System.currentTimeMillis()));
  }

  // Available even before the application is created
  public static ApplicationInfoImpl getShadowInstance() {
    return instance;
  }

  @Override
  public Calendar getBuildTime() {
    return (Calendar)buildTime.clone();
  }

  @Override
  public String getVersionName() {
    return System.getProperty("idea.version.name", ApplicationNamesInfo.getInstance().getFullProductName());
  }

  @Override
  public String getSubscriptionFormId() {
    return System.getProperty("idea.subscription.form.id");
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return Boolean.getBoolean("idea.subscription.tips.available");
  }
}
