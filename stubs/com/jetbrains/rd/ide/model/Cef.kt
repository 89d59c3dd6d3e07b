// Stand-in for the rd protocol's CEF browser models (com.jetbrains.rd.ide.model); only the members this project calls.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

data class RdCefHeader(val name: String, val value: String)

/**
 * A frame of a remote browser.
 */
class RdCefFrame

/**
 * A request a browser makes for a resource.
 */
data class RdCefRequest(val url: String, val method: String, val headers: List<RdCefHeader>)

data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)

/**
 * Response headers of a resource; the body is fetched chunk by chunk with [nextDataChunk] (argument: maximum chunk size).
 */
class RdCefResponse(
  val status: Int,
  val errorCode: Int,
  val statusText: String,
  val mimeType: String,
  val headers: List<RdCefHeader>,
  val length: Int,
  val redirectUrl: String?,
) {
  val nextDataChunk: RdCall<Int, ByteArray> = RdCall()

  override fun toString(): String =
    "RdCefResponse(status=$status, errorCode=$errorCode, statusText=$statusText, mimeType=$mimeType, " +
    "headers=$headers, length=$length, redirectUrl=$redirectUrl)"
}

/**
 * A remote browser; its resources are served through [resourceRequest].
 */
class RdCefBrowser {
  val resourceRequest: RdCall<RdCefResourceRequest, RdCefResponse> = RdCall()
}
