// Stand-in for the rd framework's Lifetime (com.jetbrains.rd.util.lifetime); only the members this project calls.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger

/**
 * A span of time that ends once. Actions registered with [onTermination] run when it ends, newest first.
 * Only a [LifetimeDefinition] can be terminated; [Eternal] never ends.
 */
open class Lifetime internal constructor() {
  companion object {
    private val LOG = Logger.getLogger(Lifetime::class.java.name)

    val Eternal: Lifetime = Lifetime()
  }

  private val terminationActions = ArrayList<() -> Unit>()

  @Volatile
  var isAlive: Boolean = true
    private set

  /**
   * Runs [action] when this lifetime terminates, or right away if it has already terminated.
   */
  fun onTermination(action: () -> Unit) {
    if (this === Eternal) return
    synchronized(terminationActions) {
      if (isAlive) {
        terminationActions.add(action)
        return
      }
    }
    runSafely(action)
  }

  /**
   * Runs [opening] and registers [terminationAction] if this lifetime is alive; returns null otherwise.
   */
  fun <T> bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
    if (!isAlive) return null
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  /**
   * Like [bracketIfAlive], but throws [CancellationException] if this lifetime has already terminated.
   */
  fun <T> bracketOrThrow(opening: () -> T, terminationAction: () -> Unit): T {
    if (!isAlive) throw CancellationException("Lifetime is terminated")
    val result = opening()
    onTermination(terminationAction)
    return result
  }

  /**
   * A child lifetime that terminates with this one or earlier.
   */
  fun createNested(): LifetimeDefinition {
    val nested = LifetimeDefinition()
    val terminateNested: () -> Unit = { nested.terminate() }
    onTermination(terminateNested)
    nested.onTermination { removeTerminationAction(terminateNested) }
    return nested
  }

  /**
   * Coroutine scope that is cancelled when this lifetime terminates.
   */
  val coroutineScope: CoroutineScope by lazy {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    onTermination { scope.cancel() }
    scope
  }

  private fun removeTerminationAction(action: () -> Unit) {
    synchronized(terminationActions) {
      terminationActions.remove(action)
    }
  }

  internal fun doTerminate() {
    val actions: List<() -> Unit>
    synchronized(terminationActions) {
      if (!isAlive) return
      isAlive = false
      actions = ArrayList(terminationActions)
      terminationActions.clear()
    }
    for (action in actions.asReversed()) {
      runSafely(action)
    }
  }

  private fun runSafely(action: () -> Unit) {
    try {
      action()
    }
    catch (e: Throwable) {
      LOG.log(Level.SEVERE, "Termination action failed", e)
    }
  }
}

/**
 * A lifetime that its owner can terminate.
 */
class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime
    get() = this

  fun terminate() {
    doTerminate()
  }
}
