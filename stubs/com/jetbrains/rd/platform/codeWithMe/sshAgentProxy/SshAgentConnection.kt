// Stand-in for the rd platform's SshAgentConnection (com.jetbrains.rd.platform.codeWithMe.sshAgentProxy); only the members this project calls.
package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshSignRequest

/**
 * A local SSH agent that answers the host's forwarded agent requests.
 */
interface SshAgentConnection {
  fun requestIdentities(request: SshIdentitiesRequest): List<SshIdentity>

  fun sign(request: SshSignRequest): SignRequestResult
}
