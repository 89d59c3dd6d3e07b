package com.jetbrains.thinclient.unattendedHost.controlCenter

/**
 * Opens the control center popup of the unattended host from its menu label. The popup closes when the main window
 * moves or resizes, unless the move is made while listeners are suppressed.
 */
class UnattendedHostMenuLabelAction {
  companion object {
    @Volatile
    private var listenerSuppressed = false

    @JvmStatic
    fun isListenerSuppressed(): Boolean = listenerSuppressed

    /**
     * Runs [action] without closing the popup on the window changes it makes.
     */
    @JvmStatic
    fun <T> withListenerSuppressed(action: () -> T): T {
      listenerSuppressed = true
      try {
        return action()
      }
      finally {
        listenerSuppressed = false
      }
    }
  }
}
