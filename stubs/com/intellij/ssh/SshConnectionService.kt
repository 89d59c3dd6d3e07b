// Stand-in for the IntelliJ Platform's SshConnectionService (host program); only the members this project calls.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import java.util.function.Supplier

// Gives access to the IDE's SSH agent: the factory returns a connector to the agent and a description of it,
// or null when no agent is available.
class SshConnectionService {
  @Volatile
  var agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier { null }

  companion object {
    private val instance = SshConnectionService()

    @JvmStatic
    fun getInstance(): SshConnectionService = instance
  }
}
