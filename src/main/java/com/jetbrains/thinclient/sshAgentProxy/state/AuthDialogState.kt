/*
 * Holds what the SSH agent access dialog writes: the connection parameters, which start as a fresh
 * ConnectionParams, and the access duration, which starts as a grant for this request only.
 */
package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType

/**
 * What the user chose in the SSH agent access dialog.
 */
class AuthDialogState {
  var connectionParams: ConnectionParams = ConnectionParams()

  var selectedAccessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest

  fun getAccessType(): ProvideAccessType = selectedAccessType

  override fun toString(): String = "AuthDialogState(connectionParams=$connectionParams, accessType=$selectedAccessType)"
}
