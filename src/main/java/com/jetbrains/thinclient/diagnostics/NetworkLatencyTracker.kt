/*
 * Publishes the latest reported network latency as a read-only reactive property. Each report
 * replaces the value and starts a fresh sequential lifetime, which ends any pending stale check
 * left by the previous report. A non-negative latency also schedules a background task that, after
 * the configured stale timeout, keeps the number but marks it as not coming from the gateway.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.limits.timeouts.ThinClientTimeouts
import kotlinx.coroutines.delay

class NetworkLatencyTracker(connectionLifetime: Lifetime) {

  private val staleStatusCheckLifetimes: SequentialLifetimes = SequentialLifetimes(connectionLifetime)
  private val _networkLatency = Property<ThinClientNetworkLatency>(ThinClientNetworkLatency.NotInitialized)
  val networkLatency: IPropertyView<ThinClientNetworkLatency> = _networkLatency

  fun reportNetworkLatency(latency: Int) {
    val lifetime = staleStatusCheckLifetimes.next()
    // A negative latency means no connection to the host, so no stale check is scheduled for it.
    if (latency < 0) {
      _networkLatency.value = ThinClientNetworkLatency.NoConnectionToHost
    } else {
      _networkLatency.value = ThinClientNetworkLatency.Connected(latency)
      // Marks the value as stale unless a newer report terminates this lifetime first
      lifetime.launchBackground {
        delay(ThinClientTimeouts.Instance.latencyStaleTimeout().value)
        _networkLatency.value = ThinClientNetworkLatency.NoValueFromGateway(latency)
      }
    }
  }
}
