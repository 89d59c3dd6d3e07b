/*
 * Suspending callback that mirrors each thin-client connection state into a boolean property, true
 * only for the Connected state.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.diagnostics.ThinClientConnectionState

internal class PopupCustomValuesInsertCustomValuesFromClientClosure3x1(
    private val connected: Property<Boolean>
) : suspend (ThinClientConnectionState) -> Unit {

    override suspend fun invoke(state: ThinClientConnectionState) {
        // Every other state writes false, replacing any earlier true.
        connected.set(state is ThinClientConnectionState.Connected)
    }
}
