// Stand-in for the rd framework's OptProperty and valueOrDefault (com.jetbrains.rd.util.reactive); only the members this project calls.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

interface IOptPropertyView<out T : Any> : ISource<T> {
  val valueOrNull: T?
}

interface IOptProperty<T : Any> : IOptPropertyView<T> {
  fun set(value: T)
}

/**
 * A property that starts without a value; handlers are called once a value is set, and for every different value after.
 */
class OptProperty<T : Any> : IOptProperty<T> {
  private val listeners = Listeners<T>()

  @Volatile
  private var current: T? = null

  override val valueOrNull: T?
    get() = current

  override fun set(value: T) {
    synchronized(this) {
      if (current == value) return
      current = value
    }
    listeners.notify(value)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (listeners.add(lifetime, handler)) {
      current?.let(handler)
    }
  }

  override fun toString(): String = "OptProperty($current)"
}

fun <T : Any> IOptPropertyView<T>.valueOrDefault(default: T): T = valueOrNull ?: default
