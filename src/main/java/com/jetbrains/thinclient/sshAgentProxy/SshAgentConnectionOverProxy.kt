/*
 * Sends SSH agent protocol requests to a local agent and turns its replies into the host's model
 * types. Each public method builds a message with query, which puts a one-byte message type first
 * and passes the bytes to the proxy's connector. The method then reads the reply buffer in order:
 * the type byte, then the fields. Strings on the wire are a four-byte big-endian length followed
 * by that many bytes, written by writeString and read by readString.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshSignRequest
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Answers the host's agent requests with a local SSH agent reached through [proxy], speaking the SSH agent protocol.
 */
internal class SshAgentConnectionOverProxy(private val proxy: AgentProxy) : SshAgentConnection {
  private companion object {
    const val SSH_AGENT_FAILURE: Int = 5
    const val SSH_AGENTC_REQUEST_IDENTITIES: Int = 11
    const val SSH_AGENT_IDENTITIES_ANSWER: Int = 12
    const val SSH_AGENTC_SIGN_REQUEST: Int = 13
    const val SSH_AGENT_SIGN_RESPONSE: Int = 14
  }

  override fun requestIdentities(request: SshIdentitiesRequest): List<SshIdentity> {
    val reply = query(SSH_AGENTC_REQUEST_IDENTITIES) {}
    // The first byte of a reply is its message type. Masking with 0xff reads it as 0 to 255
    // instead of a signed byte, so a byte of -1 gives 255.
    val type = reply.get().toInt() and 0xff
    if (type != SSH_AGENT_IDENTITIES_ANSWER) {
      throw IOException("Unexpected SSH agent reply to an identities request: $type")
    }
    // A four-byte identity count follows, then that many key blob and comment pairs. A reply
    // shorter than the count claims ends in a BufferUnderflowException or in the malformed-reply
    // IOException from readString.
    val count = reply.int
    return List(count) {
      val keyBlob = reply.readString()
      val comment = String(reply.readString(), Charsets.UTF_8)
      SshIdentity(keyBlob, comment)
    }
  }

  override fun sign(request: SshSignRequest): SignRequestResult {
    val reply = query(SSH_AGENTC_SIGN_REQUEST) {
      writeString(request.keyBlob)
      writeString(request.data)
      writeInt(request.flags)
    }
    // An agent failure becomes a FailureSignRequestResult rather than an exception; only other
    // unknown types throw.
    return when (val type = reply.get().toInt() and 0xff) {
      SSH_AGENT_SIGN_RESPONSE -> SuccessSignRequestResult(reply.readString())
      SSH_AGENT_FAILURE -> FailureSignRequestResult()
      else -> throw IOException("Unexpected SSH agent reply to a sign request: $type")
    }
  }

  private fun query(type: Int, writePayload: DataOutputStream.() -> Unit): ByteBuffer {
    val bytes = ByteArrayOutputStream()
    // The message is the type byte followed by whatever writePayload writes, so an identities
    // request is that one byte alone.
    DataOutputStream(bytes).use {
      it.writeByte(type)
      it.writePayload()
    }
    val reply = proxy.connector.query(bytes.toByteArray())
    // An empty reply has no type byte, so it is rejected here before the callers call get().
    if (reply.isEmpty()) throw IOException("Empty reply from the SSH agent")
    return ByteBuffer.wrap(reply)
  }

  private fun DataOutputStream.writeString(value: ByteArray) {
    writeInt(value.size)
    write(value)
  }

  private fun ByteBuffer.readString(): ByteArray {
    val length = int
    // The check keeps a corrupt or negative length from allocating an oversized array or reading
    // past the end of the reply.
    if (length < 0 || length > remaining()) throw IOException("Malformed SSH agent reply")
    return ByteArray(length).also { get(it) }
  }
}
