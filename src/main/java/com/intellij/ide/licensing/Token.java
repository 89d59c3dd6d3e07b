package com.intellij.ide.licensing;

/** Reads a licence description looking for the named entry. */
final class Token implements JsonHandler {
  private final String name;

  Token(String name, long key) {
    this.name = name;
  }
}
