// Stand-in for the rd framework's createBackgroundScheduler (com.jetbrains.rd.framework); only the members this project calls.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import java.util.concurrent.Executors

/**
 * A scheduler running queued actions one by one on its own thread named [name]; the thread stops with [lifetime].
 */
fun createBackgroundScheduler(lifetime: Lifetime, name: String): IScheduler {
  val executor = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, name).apply { isDaemon = true } }
  lifetime.onTermination { executor.shutdownNow() }
  return object : IScheduler {
    override fun queue(action: () -> Unit) {
      if (!executor.isShutdown) executor.execute(action)
    }

    override fun toString(): String = "BackgroundScheduler($name)"
  }
}
