package com.jetbrains.thinclient.options

import javax.swing.JComponent

/**
 * Keeps the components of the most recently shown remote settings pages alive, so that going back to a page does
 * not fetch it from the host again. When more than [capacity] components are kept, the least recently put one is
 * dropped and its eviction action runs.
 */
class DirectTransferComponentsCache(private val capacity: Int) {
  private val components = LinkedHashMap<JComponent, () -> Unit>()

  /**
   * Puts [component] first; [onEvicted] runs when it is dropped to make room for others.
   */
  fun putAsFirst(component: JComponent, onEvicted: () -> Unit) {
    val evicted = ArrayList<() -> Unit>()
    synchronized(components) {
      components.remove(component)
      components[component] = onEvicted
      while (components.size > capacity) {
        val eldest = components.keys.first()
        evicted += components.remove(eldest)!!
      }
    }
    evicted.forEach { it() }
  }

  fun remove(component: JComponent) {
    synchronized(components) {
      components.remove(component)
    }
  }

  operator fun contains(component: JComponent): Boolean = synchronized(components) { components.containsKey(component) }

  fun clear() {
    synchronized(components) {
      components.clear()
    }
  }
}
