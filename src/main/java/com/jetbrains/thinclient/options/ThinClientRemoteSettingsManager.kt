package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/**
 * Remote settings pages of one client session. Disposing it ends the Swing components of all its pages.
 */
class ThinClientRemoteSettingsManager private constructor() : Disposable {
  companion object {
    private const val CACHED_COMPONENTS = 5

    private val managers = ConcurrentHashMap<ClientAppSession, ThinClientRemoteSettingsManager>()

    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      managers.computeIfAbsent(session) { ThinClientRemoteSettingsManager() }

    /**
     * Disposes the manager of [session] once the session ends.
     */
    @JvmStatic
    fun sessionClosed(session: ClientAppSession) {
      managers.remove(session)?.let { com.intellij.openapi.util.Disposer.dispose(it) }
    }
  }

  // Application level pages share the cache with the null key
  private val caches = ConcurrentHashMap<Any, DirectTransferComponentsCache>()

  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    caches.computeIfAbsent(project ?: Unit) { DirectTransferComponentsCache(CACHED_COMPONENTS) }

  override fun dispose() {
    caches.values.forEach { it.clear() }
    caches.clear()
  }
}
