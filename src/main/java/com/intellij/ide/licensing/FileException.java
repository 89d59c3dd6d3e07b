package com.intellij.ide.licensing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A licence could not be read or accepted. The message is shown to the user, the details (if any) explain why.
 * The int/int/short parameters are the call keys every obfuscated constructor carries; they hold no data.
 */
public class FileException extends Exception {
  private final @Nullable String details;

  public FileException(int keyHigh, int keyMid, @NotNull String message, @Nullable String details, short keyLow) {
    super(message);
    this.details = details;
  }

  public FileException(int keyHigh, int keyMid, short keyLow, @NotNull String message) {
    this(keyHigh, keyMid, message, null, keyLow);
  }
}
