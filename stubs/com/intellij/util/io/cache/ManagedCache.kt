// Stand-in for the IntelliJ Platform's ManagedCache (host program); only the members this project calls.
package com.intellij.util.io.cache

import kotlinx.coroutines.flow.Flow

// A key-value cache whose storage is managed elsewhere.
interface ManagedCache<K, V> {
  suspend fun entries(): Flow<Pair<K, V>>

  suspend fun put(key: K, value: V)

  suspend fun get(key: K): V?

  suspend fun remove(key: K)
}
