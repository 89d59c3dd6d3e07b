package com.jetbrains.thinclient.reconnect.split.services

import com.intellij.platform.split.connection.q.M
import com.jetbrains.thinclient.reconnect.ThinClientConnector2

/**
 * Gives the connection services of this client: the connector used to reach hosts and the connection
 * currently established, if any.
 */
class ServiceLocator private constructor() {
  companion object {
    private val instance = ServiceLocator()

    @JvmStatic
    fun getInstance(): ServiceLocator = instance
  }

  @Volatile
  private var connector: ThinClientConnector2? = null

  @Volatile
  private var connectionHandle: M? = null

  fun getConnector(): ThinClientConnector2? = connector

  fun setConnector(connector: ThinClientConnector2?) {
    this.connector = connector
  }

  fun hasConnectionHandle(): Boolean = connectionHandle != null

  /**
   * The connection currently established; fails if there is none.
   */
  fun getConnectionHandle(): M = connectionHandle ?: throw IllegalStateException("Not connected")

  fun setConnectionHandle(handle: M?) {
    connectionHandle = handle
  }
}
