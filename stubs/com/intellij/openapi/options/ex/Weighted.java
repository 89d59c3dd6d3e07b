// Stand-in for the IntelliJ Platform's Weighted (host program); only the members this project calls.
package com.intellij.openapi.options.ex;

// Something ordered by weight.
public interface Weighted {
  int getWeight();
}
