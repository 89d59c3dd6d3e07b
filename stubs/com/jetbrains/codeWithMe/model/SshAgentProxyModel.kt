// Stand-in for the Code With Me protocol's SSH agent forwarding model (com.jetbrains.codeWithMe.model); only the members this project calls.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

/**
 * The process on the host that asked the agent.
 */
data class SshRequesterProcessInfo(val pid: Int, val executable: String, val fullCommandLine: String, val processTree: String?)

data class SshIdentitiesRequest(val requesterProcess: SshRequesterProcessInfo)

/**
 * A key the agent holds: its public key blob and comment.
 */
class SshIdentity(val keyBlob: ByteArray, val comment: String)

class SshSignRequest(val keyBlob: ByteArray, val data: ByteArray, val flags: Int, val requesterProcess: SshRequesterProcessInfo) {
  override fun toString(): String = "SshSignRequest(keyBlob=${keyBlob.size} bytes, data=${data.size} bytes, flags=$flags, requesterProcess=$requesterProcess)"
}

abstract class SignRequestResult

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()

class FailureSignRequestResult : SignRequestResult()

/**
 * Lets the host use the SSH agent of this machine.
 */
class SshAgentProxyModel {
  val enabled: Property<Boolean> = Property(false)
  val requestIdentities: RdCall<SshIdentitiesRequest, List<SshIdentity>> = RdCall()
  val signRequest: RdCall<SshSignRequest, SignRequestResult> = RdCall()
}

val IProtocol.sshAgentProxyModel: SshAgentProxyModel
  get() = getOrCreateExtension(SshAgentProxyModel::class) { SshAgentProxyModel() }
