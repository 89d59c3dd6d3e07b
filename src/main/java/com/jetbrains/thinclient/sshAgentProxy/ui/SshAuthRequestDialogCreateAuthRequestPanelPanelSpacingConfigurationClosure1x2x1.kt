package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.ui.dsl.builder.SpacingConfiguration

// Keeps the requester process rows (pid, executable) close together.
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1 : SpacingConfiguration {
  override val verticalComponentGap: Int
    get() = 0
}
