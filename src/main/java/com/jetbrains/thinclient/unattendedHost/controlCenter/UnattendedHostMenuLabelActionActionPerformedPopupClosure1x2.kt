/*
 * Supplies the right-hand action toolbar's component as an ActiveComponent, making it non-opaque
 * and borderless first.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.ui.ActiveComponent
import com.intellij.util.ui.JBUI

import javax.swing.JComponent

class UnattendedHostMenuLabelActionActionPerformedPopupClosure1x2 internal constructor(private val rightActionToolbar: ActionToolbar) : ActiveComponent.Adapter() {

  override fun getComponent(): JComponent {

    // Each call sets these two properties again on the toolbar's own component and returns that
    // same object.
    return rightActionToolbar.component.let {
      it.isOpaque = false
      it.border = JBUI.Borders.empty()
      it
    }
  }
}
