// Stand-in for the IntelliJ Platform's PluginId (host program); only the members this project calls.
package com.intellij.openapi.extensions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The id of a plugin; there is one instance per id string.
public final class PluginId implements Comparable<PluginId> {
  private static final Map<String, PluginId> registeredIds = new ConcurrentHashMap<>();

  private final String idString;

  private PluginId(String idString) {
    this.idString = idString;
  }

  public static PluginId getId(String idString) {
    return registeredIds.computeIfAbsent(idString, PluginId::new);
  }

  public String getIdString() {
    return idString;
  }

  @Override
  public int compareTo(PluginId o) {
    return idString.compareTo(o.idString);
  }

  @Override
  public String toString() {
    return idString;
  }
}
