// Stand-in for the rd platform's Lux/AWT conversions (com.jetbrains.rd.platform.codeWithMe.lux); only the members this project calls.
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxTextAntiAliasing
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.RenderingHints

fun Point.toLx(): LxPoint = LxPoint(x, y)

fun Dimension.toLx(): LxSize = LxSize(width, height)

fun LxSize.fromLx(): Dimension = Dimension(width, height)

fun LxRect.fromLx(): Rectangle = Rectangle(x, y, width, height)

fun LxCursor.fromLx(): Cursor = Cursor.getPredefinedCursor(type)

/**
 * Maps a value of [RenderingHints.KEY_TEXT_ANTIALIASING]; anything else counts as the default.
 */
fun Any?.textAntiAliasingHintToLx(): LxTextAntiAliasing = when (this) {
  RenderingHints.VALUE_TEXT_ANTIALIAS_OFF -> LxTextAntiAliasing.Off
  RenderingHints.VALUE_TEXT_ANTIALIAS_ON -> LxTextAntiAliasing.On
  RenderingHints.VALUE_TEXT_ANTIALIAS_GASP -> LxTextAntiAliasing.Gasp
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB -> LxTextAntiAliasing.LcdHrgb
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR -> LxTextAntiAliasing.LcdHbgr
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VRGB -> LxTextAntiAliasing.LcdVrgb
  RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VBGR -> LxTextAntiAliasing.LcdVbgr
  else -> LxTextAntiAliasing.Default
}

fun LxTextAntiAliasing.toAwtHint(): Any = when (this) {
  LxTextAntiAliasing.Default -> RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT
  LxTextAntiAliasing.Off -> RenderingHints.VALUE_TEXT_ANTIALIAS_OFF
  LxTextAntiAliasing.On -> RenderingHints.VALUE_TEXT_ANTIALIAS_ON
  LxTextAntiAliasing.Gasp -> RenderingHints.VALUE_TEXT_ANTIALIAS_GASP
  LxTextAntiAliasing.LcdHrgb -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB
  LxTextAntiAliasing.LcdHbgr -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR
  LxTextAntiAliasing.LcdVrgb -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VRGB
  LxTextAntiAliasing.LcdVbgr -> RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VBGR
}

/**
 * Whether a value of [RenderingHints.KEY_FRACTIONALMETRICS] turns fractional metrics on.
 */
fun fractionalMetricsEnabled(hint: Any?): Boolean = hint == RenderingHints.VALUE_FRACTIONALMETRICS_ON

fun Boolean.fractionalMetricsAwtHint(): Any =
  if (this) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
