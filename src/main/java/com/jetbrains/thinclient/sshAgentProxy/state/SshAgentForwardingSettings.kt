package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener
import com.intellij.util.application
import java.util.prefs.Preferences

/**
 * Settings of SSH agent forwarding: whether it is enabled (kept across restarts), the last choice made in the
 * access dialog, and the connection granted for the current session.
 */
class SshAgentForwardingSettings private constructor() {
  companion object {
    private const val FORWARDING_ENABLED = "forwardingEnabled"

    private val instance = SshAgentForwardingSettings()

    @JvmStatic
    fun getInstance(): SshAgentForwardingSettings = instance
  }

  private val preferences = Preferences.userNodeForPackage(SshAgentForwardingSettings::class.java)

  @Volatile
  private var lastDialogAuthState: AuthDialogState? = null

  @Volatile
  private var currentSessionParams: ConnectionParams? = null

  fun getForwardingEnabled(): Boolean = preferences.getBoolean(FORWARDING_ENABLED, true)

  fun setForwardingEnabled(enabled: Boolean) {
    if (enabled == getForwardingEnabled()) return
    preferences.putBoolean(FORWARDING_ENABLED, enabled)
    if (!enabled) {
      currentSessionParams = null
    }
    application.messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC).forwardingEnabledChanged(enabled)
  }

  fun getLastDialogAuthState(): AuthDialogState? = lastDialogAuthState

  fun setLastDialogAuthState(state: AuthDialogState?) {
    lastDialogAuthState = state
  }

  /**
   * The connection granted for the rest of the session, if any.
   */
  fun getConnectionParams(): ConnectionParams? = currentSessionParams

  fun setCurrentSessionParams(params: ConnectionParams?) {
    currentSessionParams = params
  }
}
