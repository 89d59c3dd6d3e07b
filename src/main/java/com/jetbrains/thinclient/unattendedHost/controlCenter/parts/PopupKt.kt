/*
 * Computes a popup anchor point relative to a Swing component.
 */
@file:JvmName("PopupKt")

package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.intellij.ui.awt.RelativePoint
import java.awt.Point
import javax.swing.JComponent

fun positionForPopup(relative: JComponent): RelativePoint {
    // Anchors at the visible area's bottom-left; a visible height of 30 gives (0, 30).
    return RelativePoint(relative, Point(0, relative.visibleRect.height))
}
