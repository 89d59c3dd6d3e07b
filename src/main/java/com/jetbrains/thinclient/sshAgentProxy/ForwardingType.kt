package com.jetbrains.thinclient.sshAgentProxy

/**
 * Which SSH agent answers the host's forwarded agent requests.
 */
enum class ForwardingType {
  /** The SSH agent the IDE uses on this machine. */
  LocalAgent,

  /** An isolated agent that holds only the key the user chose. */
  SpecifiedKey,
}
