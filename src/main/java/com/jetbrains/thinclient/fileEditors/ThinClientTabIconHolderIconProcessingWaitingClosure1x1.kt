/*
 * Coroutine body taking a CoroutineScope that suspends on the editor composite's waitForAvailable
 * call and completes as soon as that call returns.
 */
package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import kotlinx.coroutines.CoroutineScope

internal class ThinClientTabIconHolderIconProcessingWaitingClosure1x1(private val composite: EditorComposite) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    composite.waitForAvailable()
  }
}
