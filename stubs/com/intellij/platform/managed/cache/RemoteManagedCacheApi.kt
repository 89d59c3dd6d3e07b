// Stand-in for the IntelliJ Platform's RemoteManagedCacheApi (host program); only the members this project calls.
package com.intellij.platform.managed.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

// Caches kept on the backend for the frontend; this stand-in keeps them in memory.
interface RemoteManagedCacheApi {
  // Creates the cache if needed and returns the entries it already holds
  suspend fun createCacheAndProvideEntries(cacheId: CacheId, buildParams: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>>

  // Stores the value, or removes the key when the value is null
  suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?)

  suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray?

  companion object {
    private val instance: RemoteManagedCacheApi = InMemoryRemoteManagedCacheApi()

    fun getInstance(): RemoteManagedCacheApi = instance
  }
}

private class InMemoryRemoteManagedCacheApi : RemoteManagedCacheApi {
  private class Cache(val serDeVersion: Int) {
    val entries = ConcurrentHashMap<ByteBuffer, ByteArray>()
  }

  private val caches = ConcurrentHashMap<CacheId, Cache>()

  private fun cache(cacheId: CacheId): Cache = caches[cacheId] ?: throw IllegalStateException("Cache $cacheId was not created")

  override suspend fun createCacheAndProvideEntries(cacheId: CacheId, buildParams: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>> {
    val cache = caches.compute(cacheId) { _, old ->
      if (old != null && old.serDeVersion == buildParams.serDeVersion) old else Cache(buildParams.serDeVersion)
    }!!
    return cache.entries.entries.map { (key, value) -> key.array().copyOf() to value.copyOf() }.asFlow()
  }

  override suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?) {
    val entries = cache(cacheId).entries
    val wrappedKey = ByteBuffer.wrap(key.copyOf())
    if (value == null) entries.remove(wrappedKey) else entries[wrappedKey] = value.copyOf()
  }

  override suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray? =
    cache(cacheId).entries[ByteBuffer.wrap(key)]?.copyOf()
}
