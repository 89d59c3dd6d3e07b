// Stand-in for the IntelliJ Platform's UISettings (host program); only the members this project calls.
package com.intellij.ide.ui

import java.awt.RenderingHints

class UISettings {
  companion object {
    // Fractional metrics hint for editor text: on when -Deditor.fractionalmetrics=true, off otherwise
    @JvmStatic
    val editorFractionalMetricsHint: Any
      get() = if (java.lang.Boolean.getBoolean("editor.fractionalmetrics")) RenderingHints.VALUE_FRACTIONALMETRICS_ON
      else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
  }
}
