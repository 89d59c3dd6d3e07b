package com.intellij.ide.Q.a;

import java.util.function.Consumer;

/** Shows a text to the user; the answer is handed to the callback. */
public class qt {
  private final String q;
  private final Consumer<qG> Q;

  public qt(int keyHigh, String text, Consumer<qG> callback, int keyMiddle, short keyLow) {
    q = text;
    Q = callback;
  }
}
