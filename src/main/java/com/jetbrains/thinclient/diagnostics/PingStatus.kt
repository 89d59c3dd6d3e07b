/*
 * Converts a ping status into the metrics status of the same level: Normal, Warning and Danger
 * become NORMAL, WARNING and DANGER.
 */
package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics.MetricsStatus

fun PingStatus.Companion.Status.toMetricStatus(): MetricsStatus = when(this) {
  is PingStatus.Companion.Status.Normal -> MetricsStatus.NORMAL
  is PingStatus.Companion.Status.Warning -> MetricsStatus.WARNING
  is PingStatus.Companion.Status.Danger -> MetricsStatus.DANGER
}
