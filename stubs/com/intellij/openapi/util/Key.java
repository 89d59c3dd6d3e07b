// Stand-in for the IntelliJ Platform's Key (host program); only the members this project calls.
package com.intellij.openapi.util;

// A typed key for values kept in a UserDataHolder; keys are compared by identity.
public final class Key<T> {
  private final String name;

  private Key(String name) {
    this.name = name;
  }

  public static <T> Key<T> create(String name) {
    return new Key<>(name);
  }

  @Override
  public String toString() {
    return name;
  }
}
