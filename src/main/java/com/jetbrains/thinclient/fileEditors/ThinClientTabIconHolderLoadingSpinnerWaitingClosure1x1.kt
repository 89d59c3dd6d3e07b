/*
 * Coroutine body that suspends for the holder's delayFromRegistry; a non-positive value returns at
 * once, and cancelling the coroutine ends the wait early.
 */
package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ThinClientTabIconHolderLoadingSpinnerWaitingClosure1x1(private val holder: ThinClientTabIconHolder) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(holder.delayFromRegistry)
  }
}
