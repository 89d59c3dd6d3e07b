// Stand-in for the IntelliJ Platform's DynamicPluginListener (host program); only the members this project calls.
package com.intellij.ide.plugins;

// Told when a plugin is loaded or unloaded without a restart.
public interface DynamicPluginListener {
  default void pluginLoaded(IdeaPluginDescriptor pluginDescriptor) {
  }

  default void pluginUnloaded(IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
  }
}
