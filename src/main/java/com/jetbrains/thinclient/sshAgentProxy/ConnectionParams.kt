package com.jetbrains.thinclient.sshAgentProxy

import java.io.File

/**
 * How to reach the SSH agent: its [forwardingType] and, for [ForwardingType.SpecifiedKey], the key file the user
 * entered ([filePath], may be empty) or the one found in the user's `.ssh` directory ([autodetectedKeyPath]).
 */
data class ConnectionParams(
  var forwardingType: ForwardingType = ForwardingType.LocalAgent,
  var filePath: String = "",
  var autodetectedKeyPath: String? = null,
) {
  /**
   * The key file to use: the entered path, otherwise the autodetected one; a leading `~` stands for the user's home.
   */
  fun getResolvedKeyPath(): String {
    val path = filePath.trim().ifEmpty { autodetectedKeyPath ?: "" }
    return if (path == "~" || path.startsWith("~/") || path.startsWith("~" + File.separator)) {
      System.getProperty("user.home") + path.substring(1)
    }
    else {
      path
    }
  }
}
