package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * Ends the connection to the host from anywhere, e.g. when the user does not trust the host's project.
 */
object DisconnectHelper {
  @Volatile
  private var currentConnection: LifetimeDefinition? = null

  /**
   * Sets the lifetime of the connection [forceDisconnect] ends; null when not connected.
   */
  fun setCurrentConnection(connection: LifetimeDefinition?) {
    currentConnection = connection
  }

  fun forceDisconnect() {
    currentConnection?.terminate()
  }
}
