/*
 * Wraps a documentation target and a link URL as a suspend function that, when invoked, resolves
 * the link through that target.
 */
package com.jetbrains.thinclient.quickDoc

import com.intellij.platform.backend.documentation.DocumentationTarget
import com.intellij.platform.backend.documentation.LinkResolveResult
import kotlinx.coroutines.CoroutineScope

internal class ThinClientDocumentationLinkHandlerResolveLinkClosure(
  private val target: DocumentationTarget,
  private val url: String,
) : suspend (CoroutineScope) -> LinkResolveResult? {
  override suspend fun invoke(scope: CoroutineScope): LinkResolveResult? {
      // This cast throws ClassCastException unless the target is a ThinClientDocumentationTarget;
      // it also smart-casts the target so resolveLink can be called.
      target as ThinClientDocumentationTarget
      return target.resolveLink(url)
    }

}
