// Stand-in for the IntelliJ Platform's ComponentManagerEx (host program); only the members this project calls.
package com.intellij.openapi.components;

import kotlinx.coroutines.CoroutineScope;

public interface ComponentManagerEx {
  // Scope of work owned by this component manager
  CoroutineScope getCoroutineScope();
}
