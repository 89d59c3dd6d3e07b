package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic

/**
 * Told when SSH agent forwarding is switched on or off.
 */
fun interface SshAgentForwardingSettingsListener {
  companion object {
    @JvmField
    val TOPIC: Topic<SshAgentForwardingSettingsListener> = Topic("SSH agent forwarding settings", SshAgentForwardingSettingsListener::class.java)
  }

  fun forwardingEnabledChanged(enabled: Boolean)
}
