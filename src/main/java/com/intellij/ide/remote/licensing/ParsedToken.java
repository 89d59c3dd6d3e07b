package com.intellij.ide.remote.licensing;

/** A licence token in its raw text form. */
public final class ParsedToken {
  private final String raw;

  public ParsedToken(String raw) {
    this.raw = raw;
  }
}
