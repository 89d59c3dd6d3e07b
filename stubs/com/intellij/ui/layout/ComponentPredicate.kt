// Stand-in for the IntelliJ Platform's ComponentPredicate (host program); only the members this project calls.
package com.intellij.ui.layout

// A condition on UI state that can tell listeners when its value changes.
abstract class ComponentPredicate : () -> Boolean {
  abstract fun addListener(listener: (Boolean) -> Unit)
}
