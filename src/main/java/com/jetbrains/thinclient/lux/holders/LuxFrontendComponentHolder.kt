package com.jetbrains.thinclient.lux.holders

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel

/**
 * Holds the frontend panel shown for a component of the host.
 */
class LuxFrontendComponentHolder(val panel: LuxFrontendPanel) {
  override fun toString(): String = "LuxFrontendComponentHolder(${panel.luxId})"
}
