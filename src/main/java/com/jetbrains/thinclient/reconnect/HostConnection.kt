package com.jetbrains.thinclient.reconnect

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A connection to a host that lasts as long as [lifetime]; [participant] is who this client is in the session.
 */
class HostConnection(val lifetime: Lifetime) {
  private val _participant = MutableStateFlow<Participant?>(null)
  val participant: StateFlow<Participant?> = _participant

  internal fun updateParticipant(participant: Participant?) {
    _participant.value = participant
  }
}
