// Stand-in for the IntelliJ Platform's AppUIUtil (host program); only the members this project calls.
package com.intellij.ui

import java.awt.RenderingHints

object AppUIUtil {
  // Fractional metrics hint for UI text: on when -Dawt.font.fractionalmetrics=true, off otherwise
  @JvmStatic
  val adjustedFractionalMetricsValue: Any
    get() = if (java.lang.Boolean.getBoolean("awt.font.fractionalmetrics")) RenderingHints.VALUE_FRACTIONALMETRICS_ON
    else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
}
