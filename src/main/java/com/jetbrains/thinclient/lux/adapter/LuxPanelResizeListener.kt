/*
 * Forwards Swing size and location changes of a panel to its adapter, so the host learns the new
 * geometry.
 */
package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent

// Sends the panel's new size and position to the host.
internal class LuxPanelResizeListener(private val panel: LuxFrontendPanel) : ComponentAdapter() {
  override fun componentResized(e: ComponentEvent) {
    panel.adapter.updateSizeForModel()
    // Runs after the size update so the buffer is rebuilt for the new panel size.
    panel.adapter.updateRenderer()
  }

  override fun componentMoved(e: ComponentEvent) {
    if (panel.isShowing) {
      panel.adapter.updatePositionForModel()
    }
  }
}
