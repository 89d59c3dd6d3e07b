// Stand-in for the rd client's ClientAppSession.protocol (com.jetbrains.rdclient.client); only the members this project calls.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import java.util.Collections
import java.util.WeakHashMap

private val protocols: MutableMap<ClientAppSession, IProtocol> = Collections.synchronizedMap(WeakHashMap())

/**
 * The protocol of the session; one per session.
 */
val ClientAppSession.protocol: IProtocol
  get() = protocols.getOrPut(this) { Protocol() }
