package com.jetbrains.thinclient.ui

import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import javax.swing.JOptionPane

/**
 * Messages shown when connecting as the controller of a host fails; each runs `onExit` once the user closes it.
 * Must be called on the event dispatch thread.
 */
object ControllerConnectionNotifications {
  fun showOtherControllerConnectedDialog(onExit: () -> Unit) {
    showError(PlatformFrontendSplitBundle.message("controller.connection.other.controller.connected"), onExit)
  }

  fun showRemoteDevErrorDialog(message: String, onExit: () -> Unit) {
    showError(message, onExit)
  }

  private fun showError(message: String, onExit: () -> Unit) {
    try {
      JOptionPane.showMessageDialog(null, message, PlatformFrontendSplitBundle.message("controller.connection.error.title"),
                                    JOptionPane.ERROR_MESSAGE)
    }
    finally {
      onExit()
    }
  }
}
