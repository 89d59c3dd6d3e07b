// Stand-in for the rd framework's lifetime-bound collection helpers (com.jetbrains.rd.util); only the members this project calls.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * Puts [key] to [value] while [lifetime] is alive; the entry is removed when it terminates.
 */
fun <K, V> MutableMap<K, V>.put(lifetime: Lifetime, key: K, value: V) {
  lifetime.bracketIfAlive({ synchronized(this) { put(key, value) } }, { synchronized(this) { remove(key) } })
}

/**
 * Adds [value], which must not be present yet, while [lifetime] is alive; it is removed when [lifetime] terminates.
 */
fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
  lifetime.bracketIfAlive({
    synchronized(this) {
      require(!contains(value)) { "Value is already present: $value" }
      add(value)
    }
  }, { synchronized(this) { remove(value) } })
}
