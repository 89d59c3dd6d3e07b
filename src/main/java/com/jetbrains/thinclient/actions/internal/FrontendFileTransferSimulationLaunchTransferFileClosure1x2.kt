/*
 * Wraps one file transmission request as a suspending function of a coroutine scope that, when
 * invoked, receives the file through the service's cancellable receive call.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Both fields are fixed at construction, so every invocation repeats the same request.
 */
internal class FrontendFileTransferSimulationLaunchTransferFileClosure1x2(
  private val fileTransmissionService: ThinClientFileTransmission,
  private val request: FileTransmissionRequest
) : suspend (CoroutineScope) -> File {
  override suspend fun invoke(scope: CoroutineScope): File =
    fileTransmissionService.receiveFileAsyncCancellable(request)
}
