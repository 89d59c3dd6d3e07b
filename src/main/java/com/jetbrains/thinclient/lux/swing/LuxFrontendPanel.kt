package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import java.awt.Graphics
import javax.swing.JPanel

/**
 * Shows a panel of the host ([model]); the [adapter] keeps the two in sync for as long as [lifetime] lasts.
 */
class LuxFrontendPanel(lifetime: Lifetime, model: LxPanel) : JPanel(null) {
  /**
   * Told about the signals the panel exchanges with the host.
   */
  interface LuxComponentSignalListener {
    fun signalSent(name: String, value: Any?)

    fun signalReceived(name: String, value: Any?)
  }

  val luxId: Long = model.rdid

  val adapter: LuxFrontendPanelAdapter = LuxFrontendPanelAdapter(lifetime, this, model)

  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    adapter.addRendererListener(lifetime, listener)
  }

  /**
   * Asks the host to repaint the panel; [repaintFinishCb] runs once it has.
   */
  fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    adapter.forceHostToRepaint(repaintFinishCb)
  }

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    adapter.paintComponent(g)
  }
}
