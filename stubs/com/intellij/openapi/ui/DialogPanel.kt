// Stand-in for the IntelliJ Platform's DialogPanel (host program); only the members this project calls.
package com.intellij.openapi.ui

import java.awt.LayoutManager
import javax.swing.JPanel

// A panel built by the UI DSL; it keeps the callbacks that write its components' values back to their properties
class DialogPanel(layout: LayoutManager?) : JPanel(layout) {
  val applyCallbacks: MutableList<() -> Unit> = mutableListOf()
  val resetCallbacks: MutableList<() -> Unit> = mutableListOf()
  val validationsOnApply: MutableList<() -> ValidationInfo?> = mutableListOf()

  fun apply() {
    applyCallbacks.forEach { it() }
  }
}
