package com.jetbrains.thinclient.limits.timeouts

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Timeouts of the client; each can be overridden with the system property `thinclient.timeout.<name>` (milliseconds).
 */
class ThinClientTimeouts private constructor() {
  companion object {
    @JvmStatic
    val Instance: ThinClientTimeouts = ThinClientTimeouts()
  }

  class Timeout internal constructor(val name: String, private val default: Duration) {
    val value: Duration
      get() = System.getProperty("thinclient.timeout.$name")?.toLongOrNull()?.milliseconds ?: default

    override fun toString(): String = "$name=$value"
  }

  private val latencyStale = Timeout("latencyStale", 15.seconds)

  /**
   * How long a reported network latency is shown as current before it is considered stale.
   */
  fun latencyStaleTimeout(): Timeout = latencyStale
}
