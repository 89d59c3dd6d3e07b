// Stand-in for the IntelliJ Platform's ModalityState (host program); only the members this project calls.
package com.intellij.openapi.application;

// Tells in which modal dialogs queued UI work may run.
public final class ModalityState {
  private static final ModalityState ANY = new ModalityState("ANY");
  private static final ModalityState NON_MODAL = new ModalityState("NON_MODAL");

  private final String name;

  private ModalityState(String name) {
    this.name = name;
  }

  // Work may run even while a modal dialog is shown
  public static ModalityState any() {
    return ANY;
  }

  // Work waits until no modal dialog is shown
  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  @Override
  public String toString() {
    return name;
  }
}
