// Stand-in for the rd framework's RdTask (com.jetbrains.rd.framework.impl); only the members this project calls.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.reactive.OptProperty

/**
 * The pending or completed result of a call; completes once.
 */
class RdTask<T> {
  companion object {
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().apply { result.set(RdTaskResult.Success(value)) }
  }

  val result: OptProperty<RdTaskResult<T>> = OptProperty()

  internal fun complete(value: RdTaskResult<T>) {
    synchronized(this) {
      if (result.valueOrNull != null) return
      result.set(value)
    }
  }
}
