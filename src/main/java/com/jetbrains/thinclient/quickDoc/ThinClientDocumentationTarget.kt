package com.jetbrains.thinclient.quickDoc

import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult

/**
 * Documentation the host provides; links in it are resolved by the host through [linkResolver].
 */
class ThinClientDocumentationTarget(
  private val linkResolver: suspend (url: String) -> LinkResolveResult?,
) : DocumentationTarget {
  suspend fun resolveLink(url: String): LinkResolveResult? = linkResolver(url)
}
