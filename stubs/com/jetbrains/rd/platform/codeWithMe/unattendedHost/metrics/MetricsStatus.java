// Stand-in for the rd platform's MetricsStatus (com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics); only the members this project calls.
package com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics;

public enum MetricsStatus {
  NORMAL,
  WARNING,
  DANGER
}
