// Stand-in for the rd framework's RdCall and startAndAdviseSuccess (com.jetbrains.rd.framework.impl); only the members this project calls.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * A request/response call. The answering side installs a handler with [set]; callers start the call.
 * A call started before a handler is installed stays pending until its lifetime ends, then it is cancelled.
 */
class RdCall<TReq, TRes> {
  private class Handler<TReq, TRes>(val scheduler: IScheduler?, val handle: (Lifetime, TReq) -> RdTask<TRes>)

  @Volatile
  private var handler: Handler<TReq, TRes>? = null

  /**
   * Installs the handler answering requests; it runs on [handlerScheduler] when one is given.
   */
  fun set(cancellationScheduler: IScheduler? = null, handlerScheduler: IScheduler? = null, handler: (Lifetime, TReq) -> RdTask<TRes>) {
    this.handler = Handler(handlerScheduler, handler)
  }

  fun start(lifetime: Lifetime, request: TReq): RdTask<TRes> {
    val task = RdTask<TRes>()
    val requestLifetime = lifetime.createNested()
    task.result.advise(requestLifetime) { requestLifetime.terminate() }
    requestLifetime.onTermination { task.complete(RdTaskResult.Cancelled()) }
    val handler = handler ?: return task
    val run = {
      if (requestLifetime.isAlive) {
        try {
          handler.handle(requestLifetime, request).result.advise(requestLifetime) { task.complete(it) }
        }
        catch (e: CancellationException) {
          task.complete(RdTaskResult.Cancelled())
        }
        catch (e: Throwable) {
          task.complete(RdTaskResult.Fault(e))
        }
      }
    }
    val scheduler = handler.scheduler
    if (scheduler != null) scheduler.queue(run) else run()
    return task
  }

  /**
   * Starts the call and passes its result to [handler] on [scheduler].
   */
  fun startAndAdviseOn(lifetime: Lifetime, scheduler: IScheduler, request: TReq, handler: (RdTaskResult<TRes>) -> Unit) {
    start(lifetime, request).result.advise(Lifetime.Eternal) { result -> scheduler.queue { handler(result) } }
  }

  /**
   * Starts the call and waits for its value; a cancelled call cancels the caller, a fault is rethrown.
   */
  suspend fun startSuspending(request: TReq): TRes = suspendCancellableCoroutine { continuation ->
    val callLifetime = LifetimeDefinition()
    continuation.invokeOnCancellation { callLifetime.terminate() }
    start(callLifetime, request).result.advise(Lifetime.Eternal) { result ->
      callLifetime.terminate()
      when (result) {
        is RdTaskResult.Success -> continuation.resume(result.value)
        is RdTaskResult.Cancelled -> continuation.cancel(CancellationException("Call was cancelled"))
        is RdTaskResult.Fault -> continuation.resumeWithException(result.error)
      }
    }
  }
}

/**
 * Starts the call and passes its value to [onSuccess] if it succeeds.
 */
fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  start(Lifetime.Eternal, request).result.advise(Lifetime.Eternal) { result ->
    if (result is RdTaskResult.Success) onSuccess(result.value)
  }
}
