package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.Transparency
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Draws what the host paints for a panel ([graphics]) into a buffer of the panel's size, at the scale of the
 * screen the panel is on, and paints the buffer onto the panel.
 */
class LuxRenderer(lifetime: Lifetime, private val panel: LuxFrontendPanel, private val graphics: LxGraphics) {
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()

  private var buffer: BufferedImage? = null
  private var scale = 1.0

  init {
    lifetime.onTermination { disposeBuffer() }
  }

  /**
   * Size of the current buffer.
   */
  val bitmapSizeInBytes: Long
    @Synchronized get() {
      val image = buffer ?: return 0
      return image.width.toLong() * image.height * 4
    }

  /**
   * Recreates the buffer for the current size and screen of the panel and repaints the panel.
   */
  @Synchronized
  fun updateRenderer() {
    val configuration = panel.graphicsConfiguration
    scale = configuration?.defaultTransform?.scaleX ?: 1.0
    val width = Math.ceil(panel.width * scale).toInt()
    val height = Math.ceil(panel.height * scale).toInt()
    val old = buffer
    if (width <= 0 || height <= 0) {
      disposeBuffer()
    }
    else if (old == null || old.width != width || old.height != height) {
      val image = configuration?.createCompatibleImage(width, height, Transparency.TRANSLUCENT)
                  ?: BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
      if (old != null) {
        val g = image.createGraphics()
        try {
          g.drawImage(old, 0, 0, null)
        }
        finally {
          g.dispose()
        }
        old.flush()
      }
      buffer = image
    }
    panel.repaint()
  }

  /**
   * Draws [operation] into the buffer and tells the listeners.
   */
  fun apply(operation: LxDrawOperation) {
    synchronized(this) {
      val image = buffer ?: return
      val g = image.createGraphics()
      try {
        g.scale(scale, scale)
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.font = panel.font
        g.color = panel.foreground
        when (val command = operation.command) {
          is LxDrawTextCommand -> g.drawString(command.text, 0, g.fontMetrics.ascent)
        }
      }
      finally {
        g.dispose()
      }
    }
    for (listener in listeners) {
      listener.afterDrawOperationAppliedOnBuffer(operation)
    }
    panel.repaint()
  }

  /**
   * Paints the buffer onto [g] at the panel's size.
   */
  @Synchronized
  fun draw(g: Graphics2D) {
    val image = buffer ?: return
    g.drawImage(image, 0, 0, panel.width, panel.height, null)
  }

  @Synchronized
  private fun disposeBuffer() {
    buffer?.flush()
    buffer = null
  }

  override fun toString(): String = "LuxRenderer($graphics)"
}
