// Stand-in for the IntelliJ Platform's UserDataHolder (host program); only the members this project calls.
package com.intellij.openapi.util;

// An object that can carry extra values under typed keys; putting null removes the value.
public interface UserDataHolder {
  <T> T getUserData(Key<T> key);

  <T> void putUserData(Key<T> key, T value);
}
