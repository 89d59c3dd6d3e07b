package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File

/**
 * Receives files the host transfers to this client.
 */
interface ThinClientFileTransmission {
  /**
   * Receives the file described by [request] into a local file; cancelling the caller cancels the transfer.
   */
  suspend fun receiveFileAsyncCancellable(request: FileTransmissionRequest): File
}
