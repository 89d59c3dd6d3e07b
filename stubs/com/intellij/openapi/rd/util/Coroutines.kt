// Stand-in for the IntelliJ Platform's Lifetime.launchBackground (host program); only the members this project calls.
@file:JvmName("LifetimeCoroutineUtilKt")

package com.intellij.openapi.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Starts the action on a background thread; it is cancelled when this lifetime terminates
fun Lifetime.launchBackground(action: suspend CoroutineScope.() -> Unit): Job =
  coroutineScope.launch(Dispatchers.Default, block = action)
