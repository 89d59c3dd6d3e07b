/*
 * Builds a Swing list of the trimmed, non-blank strings from text draw operations applied to the
 * holder panel's buffer, in the order they are drawn. A renderer listener is registered under its
 * own lifetime, then the host is forced to repaint so the panel's text is drawn again. The
 * callback given to forceHostToRepaint ends that lifetime, so capture is limited to that repaint
 * request.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import javax.swing.AbstractListModel

class LuxInspectorDialogCreateTextListClosure1x1x1x1(holder: LuxFrontendComponentHolder) : AbstractListModel<String>() {
  private val allText = mutableListOf<String>()

  init {
    // Collects the non-blank text drawn into the component's buffer
    val listener = object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        val command = operation.command
        // Draw operations whose command is not a text command add nothing.
        val textCommand = command as? LxDrawTextCommand ?: return
        val text = textCommand.text.trim()
        if (!text.isEmpty()) {
          allText.add(text)
          // Reports a one-row insert at the new last index, e.g. the third string gives interval
          // 2..2.
          fireIntervalAdded(this, allText.size - 1, allText.size - 1)
        }
      }
    }

    val lifetime = LifetimeDefinition()
    holder.panel.addRendererListener(lifetime, listener)
    holder.panel.forceHostToRepaint {
      // Ends the lifetime the listener was registered under once the repaint callback runs.
      lifetime.terminate()
    }
  }

  override fun getSize(): Int {
    return this.allText.size
  }

  override fun getElementAt(index: Int): String {
    return this.allText[index]
  }
}
