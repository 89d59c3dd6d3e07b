package com.jetbrains.thinclient.unattendedHost

/**
 * Whether a user attends this client; an unattended client skips the work only a user would need.
 */
object UnattendedHostSession {
  @Volatile
  private var attended = true

  @JvmStatic
  fun isAttended(): Boolean = attended

  @JvmStatic
  fun isUnattended(): Boolean = !attended

  @JvmStatic
  fun setAttended(value: Boolean) {
    attended = value
  }
}
