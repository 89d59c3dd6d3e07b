// Stand-in for the IntelliJ Platform's Registry (host program); only the members this project calls.
package com.intellij.openapi.util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Tuning switches read from system properties; a missing or malformed value gives the default.
public final class Registry {
  private static final Map<String, RegistryValue> values = new ConcurrentHashMap<>();

  private Registry() {
  }

  public static RegistryValue get(String key) {
    return values.computeIfAbsent(key, RegistryValue::new);
  }

  public static boolean is(String key) {
    return get(key).asBoolean();
  }

  public static boolean is(String key, boolean defaultValue) {
    String value = get(key).get();
    return value == null ? defaultValue : Boolean.parseBoolean(value);
  }

  // The value kept within [minValue, maxValue]
  public static int intValue(String key, int defaultValue, int minValue, int maxValue) {
    int value = parseInt(get(key).get(), defaultValue);
    return Math.max(minValue, Math.min(maxValue, value));
  }

  static int parseInt(String value, int defaultValue) {
    if (value == null) {
      return defaultValue;
    }
    try {
      return Integer.parseInt(value.trim());
    }
    catch (NumberFormatException e) {
      return defaultValue;
    }
  }
}
