// Stand-in for the rd client's ClientSessionListener (com.jetbrains.rdclient.connection); only the members this project calls.
package com.jetbrains.rdclient.connection

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * Told about client sessions; [lifetime] lasts as long as the session.
 */
interface ClientSessionListener {
  fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession)
}
