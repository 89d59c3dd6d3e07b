package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

@Volatile
private var detached = false

/**
 * Whether the control center popup is detached from the main window; a detached popup stays open when the
 * window moves.
 */
fun isDetached(): Boolean = detached

fun setDetached(value: Boolean) {
  detached = value
}
