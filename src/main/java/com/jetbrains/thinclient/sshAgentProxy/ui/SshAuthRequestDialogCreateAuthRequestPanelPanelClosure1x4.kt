package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import kotlin.reflect.KMutableProperty0

// The agent chosen with the radio buttons: ConnectionParams.forwardingType.
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(
  connectionParams: ConnectionParams,
) : KMutableProperty0<ForwardingType> by connectionParams::forwardingType
