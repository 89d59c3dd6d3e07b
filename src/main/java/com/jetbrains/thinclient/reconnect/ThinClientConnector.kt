/*
 * Turns the end of a connection's lifetime into the completion of a suspending call.
 */
package com.jetbrains.thinclient.reconnect

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Follows established connections.
 */
object ThinClientConnector {
  /**
   * Suspends until [connection] ends.
   */
  suspend fun watchConnection(connection: HostConnection) {
    suspendCancellableCoroutine { continuation ->
      connection.lifetime.onTermination {
        // Skips resuming when the waiting coroutine has already been cancelled.
        if (continuation.isActive) continuation.resume(Unit)
      }
    }
  }
}
