/*
 * Delegates watching a host connection to ThinClientConnector, suspending until that call
 * finishes.
 */
package com.jetbrains.thinclient.reconnect

private suspend fun watchConnection(connection: HostConnection) = ThinClientConnector.watchConnection(connection)
