// Stand-in for the rd framework's Signal (com.jetbrains.rd.util.reactive); only the members this project calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}

/**
 * Passes every fired value to the handlers advised at that moment.
 */
class Signal<T> : ISignal<T> {
  private val listeners = Listeners<T>()

  override fun fire(value: T) {
    listeners.notify(value)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    listeners.add(lifetime, handler)
  }
}

fun ISignal<Unit>.fire() {
  fire(Unit)
}
