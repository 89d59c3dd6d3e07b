// Stand-in for the IntelliJ Platform's IdeaPluginDescriptor (host program); only the members this project calls.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import org.jetbrains.annotations.Nullable;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  // Code of the paid product this plugin belongs to, null for free plugins.
  @Nullable String getProductCode();

  boolean isEnabled();
}
