package com.jetbrains.thinclient.diagnostics

/**
 * Whether the client is currently connected to its host.
 */
sealed interface ThinClientConnectionState {
  data object Connected : ThinClientConnectionState

  data object Disconnected : ThinClientConnectionState
}
