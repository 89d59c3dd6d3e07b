// Stand-in for the IntelliJ Platform's RegistryValueListener (host program); only the members this project calls.
package com.intellij.openapi.util.registry;

public interface RegistryValueListener {
  void afterValueChanged(RegistryValue value);
}
