// Stand-in for the rd framework's IScheduler (com.jetbrains.rd.util.reactive); only the members this project calls.
package com.jetbrains.rd.util.reactive

/**
 * Runs queued actions, e.g. on a particular thread.
 */
interface IScheduler {
  fun queue(action: () -> Unit)
}
