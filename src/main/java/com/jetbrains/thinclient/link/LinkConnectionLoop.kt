package com.jetbrains.thinclient.link

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.reconnect.ClientEndpoint
import com.jetbrains.thinclient.reconnect.errors.ControllerAlreadyConnectedError
import com.jetbrains.thinclient.reconnect.errors.ReconnectError
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URI
import java.util.concurrent.atomic.AtomicReference

/**
 * Connects to the links it is given, one connection at a time, on behalf of [userName].
 * A new link replaces the target of a running connection; [disconnect] ends it. The loop runs in [scope] until
 * [terminate] is called.
 */
class LinkConnectionLoop(val userName: String, scope: CoroutineScope) {
  companion object {
    internal val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }

  data object Disconnect : LinkRequest

  data class NewConnection(val url: URI) : LinkRequest

  /**
   * A running connection: the link it targets and the job that runs it.
   */
  class ConnectionProcess(val urlFlow: MutableStateFlow<ClientEndpoint>, val job: Job)

  private val requests = MutableSharedFlow<LinkRequest>(extraBufferCapacity = 16)

  private val loopJob: Job = scope.launch(CoroutineName("LinkConnectionLoop")) {
    requests.collect(ConnectionTrackerCollector(AtomicReference(), AtomicReference(), this@LinkConnectionLoop, this))
  }

  fun connect(url: URI) {
    requests.tryEmit(NewConnection(url))
  }

  fun disconnect() {
    requests.tryEmit(Disconnect)
  }

  fun terminate() {
    loopJob.cancel()
  }

  /**
   * Tells the user why the connection failed; the loop ends when the message is closed.
   */
  internal suspend fun handleConnectionFailure(e: Throwable) {
    when (e) {
      is ControllerAlreadyConnectedError -> withContext(Dispatchers.EDT, LinkConnectionLoopHandleConnectionFailureClosure2(this))
      is ReconnectError -> withContext(Dispatchers.EDT, LinkConnectionLoopHandleConnectionFailureClosure3(e, this))
      else -> {
        logger.error(e)
        terminate()
      }
    }
  }
}
