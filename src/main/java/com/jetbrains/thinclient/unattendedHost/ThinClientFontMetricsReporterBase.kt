package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/**
 * Tells the host how this client measures text, so that text the host lays out fits when it is drawn here.
 */
interface ThinClientFontMetricsReporterBase {
  /**
   * Starts reporting metrics to [session] for as long as [lifetime] lasts.
   */
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /**
   * Called when text drawn with [g] did not fit the size the host laid out for it.
   */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
