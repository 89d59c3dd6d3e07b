// Stand-in for the IntelliJ Platform's Pair (host program); only the members this project calls.
package com.intellij.openapi.util;

import java.util.Objects;

// Two values kept together.
public class Pair<A, B> {
  public final A first;
  public final B second;

  public Pair(A first, B second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Pair<?, ?> other && Objects.equals(first, other.first) && Objects.equals(second, other.second);
  }

  @Override
  public int hashCode() {
    return Objects.hash(first, second);
  }

  @Override
  public String toString() {
    return "<" + first + "," + second + ">";
  }
}
