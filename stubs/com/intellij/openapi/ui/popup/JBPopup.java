// Stand-in for the IntelliJ Platform's JBPopup (host program); only the members this project calls.
package com.intellij.openapi.ui.popup;

public interface JBPopup {
  // Closes the popup without accepting it
  void cancel();
}
