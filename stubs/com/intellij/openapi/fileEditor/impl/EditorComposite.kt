// Stand-in for the IntelliJ Platform's EditorComposite (host program); only the members this project calls.
package com.intellij.openapi.fileEditor.impl

// The editors opened for one file; this stand-in has no loading phase, so it is available at once.
open class EditorComposite {
  suspend fun waitForAvailable() {
  }
}
