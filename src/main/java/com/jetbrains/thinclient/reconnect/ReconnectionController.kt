package com.jetbrains.thinclient.reconnect

import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps connections up to date with what the host reports about them.
 */
object ReconnectionController {
  /**
   * Copies every participant reported through [flow] into [connection] until the caller is cancelled.
   */
  suspend fun monitorConnectionInfo(flow: StateFlow<Participant?>, connection: HostConnection) {
    flow.collect { connection.updateParticipant(it) }
  }
}
