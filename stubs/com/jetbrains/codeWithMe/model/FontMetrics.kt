// Stand-in for the Code With Me protocol's text rendering models (com.jetbrains.codeWithMe.model); only the members this project calls.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.LxTextAntiAliasing
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal

enum class FontType {
  UI,
  Editor,
  Monospaced,
}

data class FontMetricsKey(
  val fontType: FontType,
  val style: Int,
  val fontSize: Float,
  val monitorScale: Float,
  val antiAliasing: LxTextAntiAliasing,
  val fractionalMetrics: Boolean,
)

/**
 * Advances of the Latin-1 code points 0..127 and of a typical CJK and Hangul character.
 */
class CharacterAdvances(val latin1: FloatArray, val cjk: Float, val hangul: Float)

class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances)

data class RemoteTextRenderingProperties(
  val uiAntiAliasing: LxTextAntiAliasing,
  val uiFractionalMetrics: Boolean,
  val editorAntiAliasing: LxTextAntiAliasing,
  val editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)

/**
 * A remote control session with the host.
 */
class RemoteControlSession {
  val textRenderingProperties: OptProperty<RemoteTextRenderingProperties> = OptProperty()
  val additionalFontMetrics: Signal<List<FontMetrics>> = Signal()
}
