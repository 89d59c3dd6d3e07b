package com.jetbrains.thinclient.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Component

/**
 * Creates the Swing component shown for a local component of a host panel.
 */
interface LuxFrontendLocalComponentBinder {
  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<LuxFrontendLocalComponentBinder> =
      ExtensionPointName("com.jetbrains.thinclient.luxFrontendLocalComponentBinder")
  }

  /**
   * Whether this binder creates components for [model].
   */
  fun accept(model: LxLocalComponent): Boolean

  /**
   * Creates the component for [model], shown in [panel] while [lifetime] lasts.
   */
  fun bind(lifetime: Lifetime, model: LxLocalComponent, panel: LuxFrontendPanel): Component
}
