package com.jetbrains.thinclient.reconnect

/**
 * A user taking part in a session with the host.
 */
data class Participant(val id: String, val name: String)
