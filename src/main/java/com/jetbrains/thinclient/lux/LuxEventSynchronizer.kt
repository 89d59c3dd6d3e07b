package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends the events of frontend panels to the host ([sender]) in order, telling its listeners about each.
 */
class LuxEventSynchronizer(private val sender: (LxEvent) -> Unit) {
  /**
   * Told about every event sent to the host.
   */
  fun interface LuxEventListener {
    fun eventSent(event: LxEvent)
  }

  private val listeners: MutableList<LuxEventListener> = CopyOnWriteArrayList()

  fun addListener(lifetime: Lifetime, listener: LuxEventListener) {
    listeners.addUnique(lifetime, listener)
  }

  @Synchronized
  fun send(event: LxEvent) {
    sender(event)
    for (listener in listeners) {
      listener.eventSent(event)
    }
  }
}
