/*
 * Runs the session launcher on the loop's tracked endpoint flow and passes every failure except
 * cancellation back to the loop.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.thinclient.reconnect.ClientEndpoint
import com.jetbrains.thinclient.session.SessionLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.cancellation.CancellationException

// Runs the session for the tracked link; a failure is reported through the loop.
internal class LinkConnectionLoopRunConnectionTrackerLoopClosure3x1(
  private val loop: LinkConnectionLoop,
  private val urlFlow: MutableStateFlow<ClientEndpoint>,
  private val launcher: SessionLauncher,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      launcher.launch(urlFlow)
    }
    catch (e: CancellationException) {
      // Rethrown so that cancelling the job ends it quietly instead of being reported as a
      // connection failure.
      throw e
    }
    catch (e: Throwable) {
      // The loop handles each error type on the EDT, or logs the error and terminates.
      loop.handleConnectionFailure(e)
    }
  }
}
