package com.jetbrains.thinclient.sshAgentProxy

/**
 * How long a granted access to the SSH agent lasts.
 */
enum class ProvideAccessType {
  /** Ask again on the next request. */
  AllowForThisRequest,

  /** Keep the choice for the rest of the session. */
  AllowForSession,
}
