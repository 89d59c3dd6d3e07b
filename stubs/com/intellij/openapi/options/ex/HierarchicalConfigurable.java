// Stand-in for the IntelliJ Platform's HierarchicalConfigurable (host program); only the members this project calls.
package com.intellij.openapi.options.ex;

import com.intellij.openapi.options.Configurable;

// A configurable that can take child configurables.
public interface HierarchicalConfigurable extends Configurable {
  // The configurable that includes the child
  HierarchicalConfigurable addChild(Configurable configurable);
}
