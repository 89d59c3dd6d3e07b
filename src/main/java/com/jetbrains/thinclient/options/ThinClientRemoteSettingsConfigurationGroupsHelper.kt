/*
 * Keeps one registry per client session that maps a settings page id, scoped by project or by null
 * for application level pages, to its Configurable. Instances are created lazily by getInstance
 * and shared by all callers for the same session.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/**
 * Finds the settings pages of a client session by their ids, per project (null for application level pages).
 */
class ThinClientRemoteSettingsConfigurationGroupsHelper private constructor() {
  companion object {
    private val helpers = ConcurrentHashMap<ClientAppSession, ThinClientRemoteSettingsConfigurationGroupsHelper>()

    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      helpers.computeIfAbsent(session) { ThinClientRemoteSettingsConfigurationGroupsHelper() }
  }

  private val configurables = ConcurrentHashMap<Pair<Project?, String>, Configurable>()

  fun register(project: Project?, id: String, configurable: Configurable) {
    // Registering the same project and id again replaces the earlier page.
    configurables[project to id] = configurable
  }

  fun getConfigurableFromId(project: Project?, id: String): Configurable? = configurables[project to id]
}
