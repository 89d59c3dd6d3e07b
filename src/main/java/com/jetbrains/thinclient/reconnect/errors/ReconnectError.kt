package com.jetbrains.thinclient.reconnect.errors

/**
 * A failure to (re)connect to the host that is shown to the user.
 */
open class ReconnectError(private val userMessage: String, cause: Throwable? = null) : Exception(userMessage, cause) {
  /**
   * The text shown to the user.
   */
  fun message(): String = userMessage
}
