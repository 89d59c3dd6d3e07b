// Stand-in for the IntelliJ Platform's string helpers in com.intellij.util.text (host program); only the members this project calls.
@file:JvmName("StringsKt")

package com.intellij.util.text

// null for a null or empty string (or a blank one when nullizeSpaces), the string itself otherwise
fun String?.nullize(nullizeSpaces: Boolean = false): String? {
  if (this == null) return null
  return if (if (nullizeSpaces) isBlank() else isEmpty()) null else this
}
