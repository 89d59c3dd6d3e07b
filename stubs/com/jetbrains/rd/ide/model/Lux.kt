// Stand-in for the rd protocol's Lux models (com.jetbrains.rd.ide.model); only the members this project calls.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableMap

data class LxSize(val width: Int, val height: Int)

data class LxPoint(val x: Int, val y: Int)

data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int)

/**
 * A mouse cursor, by its AWT cursor type.
 */
data class LxCursor(val type: Int)

/**
 * Which side lays out a panel.
 */
enum class LuxLayoutSource {
  Frontend,
  Backend,
}

/**
 * Text anti-aliasing modes, one per AWT text anti-aliasing hint value.
 */
enum class LxTextAntiAliasing {
  Default,
  Off,
  On,
  Gasp,
  LcdHrgb,
  LcdHbgr,
  LcdVrgb,
  LcdVbgr,
}

/**
 * Screen configuration a panel is shown on.
 */
data class LxGraphicsConfiguration(val bounds: LxRect, val scaleX: Double, val scaleY: Double)

/**
 * Drawing commands sent for a panel.
 */
open class LxDrawCommand

data class LxDrawTextCommand(val text: String) : LxDrawCommand()

data class LxDrawOperation(val command: LxDrawCommand)

/**
 * Graphics of a panel.
 */
class LxGraphics

/**
 * An input or UI event sent to the host.
 */
open class LxEvent

/**
 * A Swing component shown inside a remote panel.
 */
open class LxLocalComponent(val location: String) {
  val bounds: OptProperty<LxRect> = OptProperty()
  val visible: OptProperty<Boolean> = OptProperty()

  override fun toString(): String = "${this::class.simpleName}($location)"
}

/**
 * A remote panel.
 */
open class LxPanel(val rdid: Long, val location: String, val layoutSource: LuxLayoutSource) {
  val graphics: LxGraphics = LxGraphics()
  val minimumSize: OptProperty<LxSize> = OptProperty()
  val maximumSize: OptProperty<LxSize> = OptProperty()
  val preferredSize: OptProperty<LxSize> = OptProperty()
  val cursor: OptProperty<LxCursor> = OptProperty()
  val localComponents: ViewableMap<Int, LxLocalComponent> = ViewableMap()
  val graphicsConfiguration: OptProperty<LxGraphicsConfiguration> = OptProperty()
  val visible: OptProperty<Boolean> = OptProperty()
  val position: OptProperty<LxPoint> = OptProperty()
  val size: OptProperty<LxSize> = OptProperty()
  val requestRepaint: RdCall<Unit, Unit> = RdCall()

  override fun toString(): String = "${this::class.simpleName}($location)"
}

/**
 * A remote top-level window.
 */
class LxWindow(rdid: Long, location: String, layoutSource: LuxLayoutSource) : LxPanel(rdid, location, layoutSource)
