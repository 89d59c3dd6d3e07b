// Stand-in for the IntelliJ Platform's Application (host program); only the members this project calls.
package com.intellij.openapi.application;

import com.intellij.openapi.util.UserDataHolder;
import com.intellij.util.messages.MessageBus;

public interface Application extends UserDataHolder {
  // Runs the action later on the UI thread
  void invokeLater(Runnable runnable);

  void invokeLater(Runnable runnable, ModalityState state);

  // Runs the action on the UI thread and waits for it
  void invokeAndWait(Runnable runnable);

  MessageBus getMessageBus();
}
