// Stand-in for the rd framework's RdTaskResult (com.jetbrains.rd.framework); only the members this project calls.
package com.jetbrains.rd.framework

/**
 * Outcome of a remote call.
 */
sealed class RdTaskResult<out T> {
  class Success<out T>(val value: T) : RdTaskResult<T>() {
    override fun toString(): String = "Success($value)"
  }

  class Cancelled<out T> : RdTaskResult<T>() {
    override fun toString(): String = "Cancelled"
  }

  class Fault<out T>(val error: Throwable) : RdTaskResult<T>() {
    override fun toString(): String = "Fault($error)"
  }
}
