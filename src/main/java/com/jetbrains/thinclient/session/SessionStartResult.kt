package com.jetbrains.thinclient.session

/**
 * What [com.jetbrains.thinclient.reconnect.ConnectionStarter.start] found out about connecting to a link.
 */
sealed interface SessionStartResult

/**
 * This client is already connected; the existing connection is used.
 */
data object ConnectedEvent : SessionStartResult

/**
 * The link cannot be connected to.
 */
class ErrorEvent(val error: Throwable) : SessionStartResult

/**
 * The host needs a client of another build.
 */
class VersionMismatchEvent(val clientBuild: String, val hostBuild: String) : SessionStartResult
