package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.Timer

private const val DISPLAY_CHECK_INTERVAL_MS = 1000

/**
 * Calls [listener] on the event dispatch thread whenever the set of screens, their bounds or their scales change,
 * until [lifetime] terminates. Screens are checked once a second.
 */
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) {
  SwingUtilities.invokeLater {
    if (!lifetime.isAlive) return@invokeLater
    var lastState = displayState()
    val timer = Timer(DISPLAY_CHECK_INTERVAL_MS) {
      val state = displayState()
      if (state != lastState) {
        lastState = state
        listener()
      }
    }
    timer.start()
    lifetime.onTermination { SwingUtilities.invokeLater { timer.stop() } }
  }
}

private fun displayState(): List<Pair<Rectangle, AffineTransform>> {
  val environment = GraphicsEnvironment.getLocalGraphicsEnvironment()
  if (GraphicsEnvironment.isHeadless()) return emptyList()
  return environment.screenDevices.map { device ->
    val configuration = device.defaultConfiguration
    configuration.bounds to configuration.defaultTransform
  }
}
