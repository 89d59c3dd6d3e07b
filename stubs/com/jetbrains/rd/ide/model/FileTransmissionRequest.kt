// Stand-in for the rd protocol's FileTransmissionRequest (com.jetbrains.rd.ide.model); only the members this project calls.
package com.jetbrains.rd.ide.model

/**
 * A request to transfer a file from the host.
 */
data class FileTransmissionRequest(val fileName: String, val size: Long)
