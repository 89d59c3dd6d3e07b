package com.jetbrains.thinclient.diagnostics

/**
 * Rates a ping to the host.
 */
class PingStatus {
  companion object {
    sealed class Status {
      data object Normal : Status()

      data object Warning : Status()

      data object Danger : Status()
    }
  }
}
