package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

/**
 * Inspects frontend panels; [selectedComponent] is the panel being inspected.
 */
class LuxInspectorDialog {
  val selectedComponent: AtomicProperty<LuxFrontendComponentHolder?> = AtomicProperty(null)
}
