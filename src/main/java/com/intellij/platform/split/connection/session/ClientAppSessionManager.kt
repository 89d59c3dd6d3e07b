package com.intellij.platform.split.connection.session

import com.intellij.openapi.client.ClientAppSession

/**
 * Knows the application session of the host this client is currently connected to.
 */
class ClientAppSessionManager private constructor() {
  companion object {
    private val instance = ClientAppSessionManager()

    @JvmStatic
    fun getInstance(): ClientAppSessionManager = instance
  }

  @Volatile
  var currentSession: ClientAppSession? = null
}
