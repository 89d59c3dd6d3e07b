// Stand-in for the IntelliJ Platform's NotificationType (host program); only the members this project calls.
package com.intellij.notification;

public enum NotificationType {
  INFORMATION, WARNING, ERROR
}
