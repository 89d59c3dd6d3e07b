package com.intellij.ide.Q.Q.Q;

import java.util.concurrent.CompletionStage;

/** The model of the licensing dialog: sends the licence request and remembers which subscription tips were shown. */
public interface O extends P {
  /** Sends the licence request chosen in the dialog. */
  CompletionStage<Void> A();

  void q(String tipId, long key, boolean shown);

  boolean q(int keyHigh, int keyMiddle, String tipId, short keyLow);

  boolean q_3(long key);
}
