// Stand-in for the IntelliJ Platform's ValidationInfo (host program); only the members this project calls.
package com.intellij.openapi.ui;

// A problem found in the user's input.
public final class ValidationInfo {
  public final String message;

  public ValidationInfo(String message) {
    this.message = message;
  }

  @Override
  public String toString() {
    return message;
  }
}
