// Stand-in for the rd framework's Property (com.jetbrains.rd.util.reactive); only the members this project calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IPropertyView<out T> : ISource<T> {
  val value: T
}

interface IProperty<T> : IPropertyView<T> {
  override var value: T

  fun set(value: T)
}

/**
 * Holds a value; handlers get the current value when advised and every different value set afterwards.
 */
class Property<T>(initial: T) : IProperty<T> {
  private val listeners = Listeners<T>()

  @Volatile
  private var current: T = initial

  override var value: T
    get() = current
    set(value) = this.set(value)

  override fun set(value: T) {
    synchronized(this) {
      if (current == value) return
      current = value
    }
    listeners.notify(value)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (listeners.add(lifetime, handler)) {
      handler(current)
    }
  }

  override fun toString(): String = "Property($current)"
}
