/*
 * Cancels the held popup whenever the observed component is resized or moved. Both handlers first
 * check the suppression flag on UnattendedHostMenuLabelAction and then isDetached(), and cancel
 * only when neither holds.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.ui.popup.JBPopup
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.isDetached
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent

class UnattendedHostMenuLabelActionActionPerformedClosure3 internal constructor(private val popup: JBPopup) : ComponentAdapter() {
    override fun componentResized(e: ComponentEvent) {
        run {
            // This check comes first, so while suppressed the popup stays open whatever
            // isDetached() reports; the bare return leaves the whole method.
            if (UnattendedHostMenuLabelAction.isListenerSuppressed()) {
                return
            }

            if (!isDetached()) popup.cancel() // Cancel Popup when main window resized.
            return@run
        }
    }

    override fun componentMoved(e: ComponentEvent) {
        run {
            // Same order as in componentResized, so moves and resizes are filtered alike.
            if (UnattendedHostMenuLabelAction.isListenerSuppressed()) {
                return
            }

            if (!isDetached()) popup.cancel() // Cancel Popup when main window moved.
            return@run
        }
    }
}
