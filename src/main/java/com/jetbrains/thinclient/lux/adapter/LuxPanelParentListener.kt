package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener

// Sends the panel's position to the host when the panel or one of its ancestors moves to another parent.
internal class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  override fun hierarchyChanged(e: HierarchyEvent) {
    if (!lifetime.isAlive) return
    if (e.changeFlags and HierarchyEvent.PARENT_CHANGED.toLong() != 0L && panel.isShowing) {
      panel.adapter.updatePositionForModel()
    }
  }
}
