package com.jetbrains.thinclient.diagnostics

/**
 * Latency of the connection to the host, as last reported by [NetworkLatencyTracker].
 */
sealed class ThinClientNetworkLatency {
  /** Nothing reported yet. */
  data object NotInitialized : ThinClientNetworkLatency()

  /** The host cannot be reached. */
  data object NoConnectionToHost : ThinClientNetworkLatency()

  /** The latest reported latency, in milliseconds. */
  data class Connected(val latency: Int) : ThinClientNetworkLatency()

  /** [latency] was reported, but no newer value arrived in time. */
  data class NoValueFromGateway(val latency: Int) : ThinClientNetworkLatency()
}
