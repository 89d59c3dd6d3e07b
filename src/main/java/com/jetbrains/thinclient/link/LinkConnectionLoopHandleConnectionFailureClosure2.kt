package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.ui.ControllerConnectionNotifications
import kotlinx.coroutines.CoroutineScope

// Shows the "other controller connected" dialog; closing it terminates the loop.
internal class LinkConnectionLoopHandleConnectionFailureClosure2(
    private val loop: LinkConnectionLoop
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ControllerConnectionNotifications.showOtherControllerConnectedDialog(
            onExit = { loop.terminate() }
        )
    }
}
