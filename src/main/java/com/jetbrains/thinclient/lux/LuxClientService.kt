package com.jetbrains.thinclient.lux

import com.intellij.platform.split.connection.Q.q.Q

/**
 * Client-wide state of the frontend panels: the wire statistics gathered for them, if enabled.
 */
class LuxClientService private constructor() {
  companion object {
    private val instance = LuxClientService()

    @JvmStatic
    fun getInstance(): LuxClientService = instance
  }

  @Volatile
  var wireStats: Q? = null
}
