package com.intellij.ide.licensing;

import org.jetbrains.annotations.Nullable;

/**
 * Receives what JsonReflectionBridge reads, event by event. Every method returns whether parsing goes on
 * into (or past) the current element; the defaults take everything in and collect nothing.
 */
interface JsonHandler {
  /** A scalar property {@code name} with its text {@code value}. */
  default boolean invokeMethod(int classId, int objectId, String name, String value, short callId) {
    return true;
  }

  /** An array starts under {@code key}. */
  default boolean retain(long sign, String key) {
    return true;
  }

  /** The array under {@code key} ends. */
  default boolean release(String key, long sign) {
    return true;
  }

  /** An object starts under {@code name} (null for the top-level object). */
  default boolean isShared(long sign, @Nullable String name) {
    return true;
  }

  /** The object under {@code name} ends. */
  default boolean endObject(@Nullable String name, long sign) {
    return true;
  }
}
