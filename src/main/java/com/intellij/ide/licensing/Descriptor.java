package com.intellij.ide.licensing;

/** The description a licence key carries (the key text, or what was decoded from it). */
final class Descriptor {
  private final Object source;

  Descriptor(long key, Object source) {
    this.source = source;
  }
}
