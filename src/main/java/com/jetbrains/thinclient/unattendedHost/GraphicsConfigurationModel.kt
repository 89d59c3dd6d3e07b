package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import com.jetbrains.rd.ide.model.LxRect
import java.awt.GraphicsConfiguration

/**
 * The screen this configuration stands for, as sent to the host.
 */
fun GraphicsConfiguration.toModel(): LxGraphicsConfiguration {
  val screen = bounds
  val transform = defaultTransform
  return LxGraphicsConfiguration(LxRect(screen.x, screen.y, screen.width, screen.height), transform.scaleX, transform.scaleY)
}
