// Stand-in for the IntelliJ Platform's ApplicationInfo (host program); only the members this project calls.
package com.intellij.openapi.application;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;

import java.util.Calendar;

// Facts about the running product build.
public abstract class ApplicationInfo {
  public static ApplicationInfo getInstance() {
    return ApplicationInfoImpl.getShadowInstance();
  }

  public abstract Calendar getBuildTime();

  public abstract String getVersionName();
}
