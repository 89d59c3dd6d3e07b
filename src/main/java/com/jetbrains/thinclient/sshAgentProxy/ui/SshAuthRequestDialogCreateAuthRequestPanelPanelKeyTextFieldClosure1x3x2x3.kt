package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import kotlin.reflect.KMutableProperty0

// The key file entered in the dialog: ConnectionParams.filePath.
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(
  connectionParams: ConnectionParams,
) : KMutableProperty0<String> by connectionParams::filePath
