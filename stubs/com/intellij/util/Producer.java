// Stand-in for the IntelliJ Platform's Producer (host program); only the members this project calls.
package com.intellij.util;

import java.util.function.Supplier;

@FunctionalInterface
public interface Producer<T> extends Supplier<T> {
  T produce();

  @Override
  default T get() {
    return produce();
  }
}
