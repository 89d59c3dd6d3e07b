package com.jetbrains.thinclient.reconnect

import com.intellij.ide.Q.R
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManagerEx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ScopedLauncher internal constructor(internal val scope: CoroutineScope, internal val context: CoroutineContext, internal val function: suspend CoroutineScope.() -> Unit) : R {

    // Scope owned by the application; used for work that must outlive this launcher's own scope.
    override fun q_3(): CoroutineScope {
        return (ApplicationManager.getApplication() as ComponentManagerEx).getCoroutineScope()
    }

    override fun q() {
        scope.launch(context) { function() }
    }
}
