package com.jetbrains.thinclient.cef

import com.jetbrains.rd.ide.model.RdCefHeader
import com.jetbrains.rd.ide.model.RdCefRequest
import org.cef.network.CefRequest

/**
 * The request as sent to the host: URL, method and headers.
 */
fun CefRequest.toModel(): RdCefRequest {
  val headerMap = HashMap<String, String>()
  getHeaderMap(headerMap)
  return RdCefRequest(url ?: "", method ?: "GET", headerMap.map { (name, value) -> RdCefHeader(name, value) })
}
