/*
 * Hands a nullable participant state flow and its host connection straight to
 * ReconnectionController for monitoring.
 */
package com.jetbrains.thinclient.reconnect

import kotlinx.coroutines.flow.StateFlow

private suspend fun monitorConnectionInfo(flow: StateFlow<Participant?>, connection: HostConnection) = ReconnectionController.monitorConnectionInfo(flow, connection)
