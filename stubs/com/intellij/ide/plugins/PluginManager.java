// Stand-in for the IntelliJ Platform's PluginManager (host program); only the members this project calls.
package com.intellij.ide.plugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Registry of the plugins known to the running IDE.
public final class PluginManager {
  private static final List<IdeaPluginDescriptor> plugins = new CopyOnWriteArrayList<>();

  private PluginManager() {
  }

  public static IdeaPluginDescriptor[] getPlugins() {
    return plugins.toArray(new IdeaPluginDescriptor[0]);
  }
}
