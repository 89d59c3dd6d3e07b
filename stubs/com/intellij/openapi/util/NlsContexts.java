// Stand-in for the IntelliJ Platform's NlsContexts annotations (host program); only the members this project calls.
package com.intellij.openapi.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Annotations telling in which UI context a localized string is shown.
public final class NlsContexts {
  private NlsContexts() {
  }

  @Retention(RetentionPolicy.CLASS)
  @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.METHOD, ElementType.TYPE_USE})
  public @interface DetailedDescription {
  }

  @Retention(RetentionPolicy.CLASS)
  @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.METHOD, ElementType.TYPE_USE})
  public @interface ConfigurableName {
  }

  @Retention(RetentionPolicy.CLASS)
  @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.METHOD, ElementType.TYPE_USE})
  public @interface NotificationContent {
  }
}
