// Stand-in for the IntelliJ Platform's runBlockingCancellable (host program); only the members this project calls.
@file:JvmName("CoroutinesKt")

package com.intellij.openapi.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

// Runs the suspending action on this thread and waits for its result
fun <T> runBlockingCancellable(action: suspend CoroutineScope.() -> T): T = runBlocking(block = action)
