// Stand-in for the IntelliJ Platform's Kotlin logging helpers (host program); only the members this project calls.
@file:JvmName("LoggerKt")

package com.intellij.openapi.diagnostic

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)

// Builds the message only when debug logging is on
inline fun Logger.debug(lazyMessage: () -> String) {
  if (isDebugEnabled) debug(lazyMessage())
}

// Builds the message only when trace logging is on
inline fun Logger.trace(lazyMessage: () -> String) {
  if (isTraceEnabled) trace(lazyMessage())
}
