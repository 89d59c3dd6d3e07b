/*
 * Combines one remote settings page with local pages added to it into a single page: the remote
 * component fills the center and the local components stack vertically below it. The page counts
 * as modified if any part is, and apply, reset and disposal are forwarded to every part.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import java.awt.BorderLayout
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JPanel

/**
 * A remote settings page together with local pages added to it: their components are shown below the remote one,
 * and they are modified, applied and reset together.
 */
class ThinClientCompositeConfigurableWrapper(
  private val remote: ThinClientRemoteConfigurable,
  child: Configurable,
) : HierarchicalConfigurable, RemoteConfigurableMarker {
  private val children = mutableListOf(child)

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    if (configurable != null) {
      // Null is ignored, and returning this allows chained calls.
      children += configurable
    }
    return this
  }

  override fun getDisplayName(): String = remote.displayName

  override fun createComponent(): JComponent {
    val panel = JPanel(BorderLayout())
    remote.createComponent()?.let { panel.add(it, BorderLayout.CENTER) }
    val local = JPanel()
    local.layout = BoxLayout(local, BoxLayout.Y_AXIS)
    for (child in children) {
      child.createComponent()?.let { local.add(it) }
    }
    panel.add(local, BorderLayout.SOUTH)
    return panel
  }

  override fun isModified(): Boolean = remote.isModified || children.any { it.isModified }

  override fun apply() {
    // The remote page is applied first; if it throws, the local pages are not applied.
    remote.apply()
    children.forEach { it.apply() }
  }

  override fun reset() {
    remote.reset()
    children.forEach { it.reset() }
  }

  override fun disposeUIResources() {
    // Disposal runs in reverse of creation order: local pages first, then the remote page.
    children.forEach { it.disposeUIResources() }
    remote.disposeUIResources()
  }
}
