// Stand-in for the IntelliJ Platform's SearchableConfigurable (host program); only the members this project calls.
package com.intellij.openapi.options;

public interface SearchableConfigurable extends Configurable {
  // The unique id used to find the configurable
  String getId();
}
