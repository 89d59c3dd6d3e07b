package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.reconnect.errors.ReconnectError
import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

// Shows the remote dev error dialog for the given failure; closing it terminates the loop.
internal class LinkConnectionLoopHandleConnectionFailureClosure3(
    private val e: Throwable,
    private val loop: LinkConnectionLoop
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ControllerConnectionNotifications.showRemoteDevErrorDialog(
            message = (e as ReconnectError).message(),
            onExit = { loop.terminate() }
        )
    }
}
