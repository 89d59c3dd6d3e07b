// Stand-in for the IntelliJ Platform's removeUserData extension (host program); only the members this project calls.
@file:JvmName("UserDataKt")

package com.intellij.openapi.util

// Removes the value stored under the key and returns it
fun <T> UserDataHolder.removeUserData(key: Key<T>): T? {
  val value = getUserData(key)
  putUserData(key, null)
  return value
}
