package com.jetbrains.thinclient.sshAgentProxy

import com.jetbrains.codeWithMe.model.SshAgentProxyModel

// Tells the host whether it may use the agent whenever forwarding is switched on or off.
internal class SshAgentProxyEndPointAppSessionInitializedClosure(
  private val sshAgentProxyModel: SshAgentProxyModel,
) : SshAgentForwardingSettingsListener {
  override fun forwardingEnabledChanged(enabled: Boolean) {
    sshAgentProxyModel.enabled.set(enabled)
  }
}
