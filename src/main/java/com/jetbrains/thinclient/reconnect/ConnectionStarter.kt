/*
 * Turns a connection link into a SessionStartResult by running checks in a fixed order. An
 * existing connection wins first. Then the link must have a scheme and a host, and a client build
 * named in the link fragment must match this client's build. Finally a connector must be available
 * to build a SessionLauncher.
 */
package com.jetbrains.thinclient.reconnect

import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.reconnect.split.services.ServiceLocator
import com.jetbrains.thinclient.session.ConnectedEvent
import com.jetbrains.thinclient.session.ErrorEvent
import com.jetbrains.thinclient.session.SessionLauncher
import com.jetbrains.thinclient.session.SessionStartResult
import com.jetbrains.thinclient.session.VersionMismatchEvent

/**
 * Decides how to connect to a link.
 */
object ConnectionStarter {
  // Fragment parameter of a link that names the client build the host expects
  private const val CLIENT_BUILD_PARAMETER = "cb"

  fun start(arguments: ConnectionFlowArguments): SessionStartResult {
    val serviceLocator = ServiceLocator.getInstance()
    if (serviceLocator.hasConnectionHandle()) {
      return ConnectedEvent
    }
    val link = arguments.link
    if (link.scheme == null || link.host == null) {
      return ErrorEvent(IllegalArgumentException("Not a link to a host: $link"))
    }
    val expectedBuild = fragmentParameters(link.rawFragment)[CLIENT_BUILD_PARAMETER]
    val ownBuild = System.getProperty("idea.build.number")
    // The build check is skipped when either build is unknown.
    if (expectedBuild != null && ownBuild != null && expectedBuild != ownBuild) {
      return VersionMismatchEvent(ownBuild, expectedBuild)
    }
    val connector = serviceLocator.getConnector()
                    ?: return ErrorEvent(IllegalStateException("No connector to reach $link"))
    return SessionLauncher(connector)
  }

  private fun fragmentParameters(fragment: String?): Map<String, String> {
    if (fragment.isNullOrEmpty()) return emptyMap()
    return fragment.split('&').mapNotNull { parameter ->
      val separator = parameter.indexOf('=')
      // Entries without '=' or with an empty name are dropped, so "cb=241.1&flag" gives
      // {cb=241.1}; a repeated name keeps its last value.
      if (separator <= 0) null
      else parameter.substring(0, separator) to java.net.URLDecoder.decode(parameter.substring(separator + 1), Charsets.UTF_8)
    }.toMap()
  }
}
