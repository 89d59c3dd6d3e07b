// Stand-in for the IntelliJ Platform's RegistryValue (host program); only the members this project calls.
package com.intellij.openapi.util.registry;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// One registry key; its value is the system property of the same name.
public final class RegistryValue {
  private final String key;
  private final List<RegistryValueListener> listeners = new CopyOnWriteArrayList<>();

  RegistryValue(String key) {
    this.key = key;
  }

  String get() {
    return System.getProperty(key);
  }

  public boolean asBoolean() {
    return Boolean.parseBoolean(get());
  }

  // 0 when the property is missing or not a number
  public int asInteger() {
    return Registry.parseInt(get(), 0);
  }

  // The listener is removed when parentDisposable is disposed
  public void addListener(RegistryValueListener listener, Disposable parentDisposable) {
    listeners.add(listener);
    Disposer.register(parentDisposable, () -> listeners.remove(listener));
  }

  // Changes the value and tells the listeners
  public void setValue(String value) {
    System.setProperty(key, value);
    for (RegistryValueListener listener : listeners) {
      listener.afterValueChanged(this);
    }
  }

  @Override
  public String toString() {
    return key + "=" + get();
  }
}
