/*
 * Suspending no-argument action that cancels the stored job; cancel only signals the job and does
 * not wait for it to finish.
 */
package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.Job

internal class ThinClientTabIconHolderClosure1x1x2(private val loadingSpinnerWaiting: Job) : suspend () -> Unit {
  override suspend fun invoke() {
    loadingSpinnerWaiting.cancel()
  }
}
