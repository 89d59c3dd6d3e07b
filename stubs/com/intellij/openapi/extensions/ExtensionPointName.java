// Stand-in for the IntelliJ Platform's ExtensionPointName (host program); only the members this project calls.
package com.intellij.openapi.extensions;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Names an extension point; the extensions registered under the name are shared by all instances.
public final class ExtensionPointName<T> {
  private static final Map<String, List<Object>> extensions = new ConcurrentHashMap<>();

  private final String name;

  public ExtensionPointName(String name) {
    this.name = name;
  }

  private List<Object> registered() {
    return extensions.computeIfAbsent(name, n -> new CopyOnWriteArrayList<>());
  }

  public void registerExtension(T extension) {
    registered().add(extension);
  }

  // The registered extensions in registration order
  @SuppressWarnings("unchecked")
  public List<T> getExtensionList() {
    return List.copyOf((List<T>)registered());
  }

  @Override
  public String toString() {
    return name;
  }
}
