/*
 * Keeps one connection per endpoint value: each new endpoint cancels the block for the previous
 * one. That block's cleanup clears the shared handle and terminates its connection's lifetime
 * before the next connect.
 */
package com.jetbrains.thinclient.session

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.reconnect.ClientEndpoint
import com.jetbrains.thinclient.reconnect.ThinClientConnector2
import com.jetbrains.thinclient.reconnect.split.services.ServiceLocator
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Runs the session with a host through [connector]: connects to the current endpoint and reconnects whenever the
 * endpoint changes, until cancelled.
 */
class SessionLauncher(private val connector: ThinClientConnector2) : SessionStartResult {
  suspend fun launch(endpoints: StateFlow<ClientEndpoint>) {
    val serviceLocator = ServiceLocator.getInstance()
    endpoints.collectLatest { endpoint ->
      val connectionLifetime = LifetimeDefinition()
      try {
        val handle = connector.connect(endpoint.url, connectionLifetime, null)
        serviceLocator.setConnectionHandle(handle)
        DisconnectHelper.setCurrentConnection(connectionLifetime)
        // Holds the connection open until collectLatest cancels this block for a newer endpoint or
        // the caller is cancelled.
        awaitCancellation()
      }
      finally {
        // Also runs when connect throws; the shared state is cleared before the lifetime ends.
        DisconnectHelper.setCurrentConnection(null)
        serviceLocator.setConnectionHandle(null)
        connectionLifetime.terminate()
      }
    }
  }
}
