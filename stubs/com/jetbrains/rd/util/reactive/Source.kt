// Stand-in for the rd framework's ISource and adviseOnce (com.jetbrains.rd.util.reactive); only the members this project calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * Something that delivers values to handlers while the handler's lifetime is alive.
 */
interface ISource<out T> {
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}

/**
 * Calls [handler] for the first value only.
 */
fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val nested = lifetime.createNested()
  advise(nested) { value ->
    if (nested.isAlive) {
      nested.terminate()
      handler(value)
    }
  }
}

/**
 * Handlers of a source, each one removed when its lifetime terminates.
 */
internal class Listeners<T> {
  private val handlers = java.util.concurrent.CopyOnWriteArrayList<(T) -> Unit>()

  fun add(lifetime: Lifetime, handler: (T) -> Unit): Boolean {
    if (!lifetime.isAlive) return false
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
    return true
  }

  fun notify(value: T) {
    for (handler in handlers) {
      handler(value)
    }
  }
}
