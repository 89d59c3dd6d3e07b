// Stand-in for the IntelliJ Platform's Dispatchers.EDT and ModalityState.asContextElement (host program); only the members this project calls.
@file:JvmName("CoroutinesKt")

package com.intellij.openapi.application

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.swing.SwingUtilities
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Runs coroutines on the Swing event dispatch thread
private object EdtDispatcher : CoroutineDispatcher() {
  override fun dispatch(context: CoroutineContext, block: Runnable) {
    SwingUtilities.invokeLater(block)
  }

  override fun toString(): String = "Dispatchers.EDT"
}

@Suppress("UnusedReceiverParameter")
val Dispatchers.EDT: CoroutineContext
  get() = EdtDispatcher

// Carries the modality state of UI work started in a coroutine
private class ModalityStateElement(val modalityState: ModalityState) : AbstractCoroutineContextElement(Key) {
  companion object Key : CoroutineContext.Key<ModalityStateElement>
}

fun ModalityState.asContextElement(): CoroutineContext = ModalityStateElement(this)
