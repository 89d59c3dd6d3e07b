package com.jetbrains.thinclient.sshAgentProxy.ui

import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlin.reflect.KMutableProperty0

// The access duration chosen in the combo box: AuthDialogState.selectedAccessType.
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(
  authDialogState: AuthDialogState,
) : KMutableProperty0<ProvideAccessType> by authDialogState::selectedAccessType
