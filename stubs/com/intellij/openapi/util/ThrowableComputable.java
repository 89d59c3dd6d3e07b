// Stand-in for the IntelliJ Platform's ThrowableComputable (host program); only the members this project calls.
package com.intellij.openapi.util;

// A computation that returns a value or throws E.
@FunctionalInterface
public interface ThrowableComputable<T, E extends Throwable> {
  T compute() throws E;
}
