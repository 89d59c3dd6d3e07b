package com.intellij.ide.licensing;

/** Reads a licence description looking for the given text (e.g. a product name). */
public final class StringHolder implements JsonHandler {
  private final String text;

  public StringHolder(String text) {
    this.text = text;
  }
}
