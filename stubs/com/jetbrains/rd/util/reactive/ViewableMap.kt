// Stand-in for the rd framework's ViewableMap (com.jetbrains.rd.util.reactive); only the members this project calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * A map whose entries can be viewed: every entry gets a lifetime that ends when the entry is replaced or removed.
 */
class ViewableMap<K : Any, V : Any> {
  private val entries = LinkedHashMap<K, V>()
  private val entryLifetimes = HashMap<K, MutableList<LifetimeDefinition>>()
  private val viewers = ArrayList<Pair<Lifetime, (Lifetime, K, V) -> Unit>>()

  /**
   * Calls [handler] for every present and future entry while [lifetime] is alive.
   */
  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    if (!lifetime.isAlive) return
    val viewer = lifetime to handler
    val present = synchronized(this) {
      viewers.add(viewer)
      entries.toList()
    }
    lifetime.onTermination { synchronized(this) { viewers.remove(viewer) } }
    for ((key, value) in present) {
      show(viewer, key, value)
    }
  }

  operator fun get(key: K): V? = synchronized(this) { entries[key] }

  fun put(key: K, value: V): V? {
    val previous: V?
    val currentViewers: List<Pair<Lifetime, (Lifetime, K, V) -> Unit>>
    synchronized(this) {
      previous = entries.put(key, value)
      currentViewers = viewers.toList()
    }
    endEntry(key)
    for (viewer in currentViewers) {
      show(viewer, key, value)
    }
    return previous
  }

  fun remove(key: K): V? {
    val previous = synchronized(this) { entries.remove(key) }
    endEntry(key)
    return previous
  }

  private fun show(viewer: Pair<Lifetime, (Lifetime, K, V) -> Unit>, key: K, value: V) {
    val entryLifetime = viewer.first.createNested()
    synchronized(this) {
      entryLifetimes.getOrPut(key) { ArrayList() }.add(entryLifetime)
    }
    viewer.second(entryLifetime, key, value)
  }

  private fun endEntry(key: K) {
    val ended = synchronized(this) { entryLifetimes.remove(key) } ?: return
    for (lifetime in ended.asReversed()) {
      lifetime.terminate()
    }
  }
}
