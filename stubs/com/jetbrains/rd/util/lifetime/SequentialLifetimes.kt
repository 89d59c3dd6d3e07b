// Stand-in for the rd framework's SequentialLifetimes (com.jetbrains.rd.util.lifetime); only the members this project calls.
package com.jetbrains.rd.util.lifetime

/**
 * Hands out nested lifetimes of [parent] one after another; asking for the next one terminates the previous one.
 */
class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  fun next(): LifetimeDefinition {
    val next = parent.createNested()
    val previous = synchronized(this) {
      val previous = current
      current = next
      previous
    }
    previous?.terminate()
    return next
  }
}
