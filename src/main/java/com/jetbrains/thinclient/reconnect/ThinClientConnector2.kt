/*
 * Contract for suspending connection to a URI under a parent Lifetime, with an optional progress
 * window, and for querying client download information, which may be null.
 */
package com.jetbrains.thinclient.reconnect

import com.intellij.platform.split.connection.q.M
import com.intellij.remoteDev.connection.JetBrainsClientDownloadInfo
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import java.net.URI

interface ThinClientConnector2 {
  suspend fun connect(
    url: URI,
    parentLifetime: Lifetime,
    progressWindow: ConnectionProgressWindow?,
  ): M

  fun getDownloadInfo(): JetBrainsClientDownloadInfo?
}
