// Stand-in for the rd UI binding's getView (com.jetbrains.rd.ui.bindable); only the members this project calls.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.BorderLayout
import javax.swing.JComponent
import javax.swing.JPanel

/**
 * Swing view of the control, valid while [lifetime] is alive; its content is cleared when [lifetime] terminates.
 * This stand-in has no control-specific views, so the view is an empty panel named after the control.
 */
fun BeControl.getView(lifetime: Lifetime): JComponent {
  val view = JPanel(BorderLayout())
  view.name = this::class.java.simpleName
  lifetime.onTermination { view.removeAll() }
  return view
}
