/*
 * Gives a transient timestamp model an identity that follows an AWT component held through a
 * Reference: equality compares the current referents, and hashing mixes in the component's hash.
 */
package com.jetbrains.thinclient.actions.timestamps

import com.jetbrains.rd.ide.model.TransientTimestampModel
import java.awt.Component
import java.lang.ref.Reference

class ContextComponentTimestampModel(
  private val componentRef: Reference<Component>
) : TransientTimestampModel() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContextComponentTimestampModel) return false
    // Referents are read at call time, so two models whose components were both collected compare
    // equal, since null equals null.
    if (componentRef.get() != other.componentRef.get()) return false

    return true
  }

  override fun hashCode(): Int {
    // A collected component contributes nothing beyond the base hash
    val component = componentRef.get() ?: return super.hashCode()
    var result = super.hashCode()
    // With base hash 1 and component hash 2, the result is 31 * 1 + 2 = 33.
    result = 31 * result + component.hashCode()
    return result
  }
}
