// Stand-in for the IntelliJ Platform's Disposable (host program); only the members this project calls.
package com.intellij.openapi;

// Something that releases its resources when disposed; see com.intellij.openapi.util.Disposer.
@FunctionalInterface
public interface Disposable {
  void dispose();
}
