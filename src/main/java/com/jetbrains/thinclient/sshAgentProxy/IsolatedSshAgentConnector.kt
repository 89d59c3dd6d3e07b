/*
 * Runs a private ssh-agent process and answers agent queries over its Unix domain socket, while
 * keys are loaded or cleared by running ssh-add against that socket. Both query and every ssh-add
 * call go through ensureAgentStarted. That method starts the agent lazily and, if the agent
 * process has died, restarts it in a fresh temporary directory. Executables are taken from the
 * binaries directory when present there, otherwise from PATH.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.Connector
import java.io.File
import java.io.IOException
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/**
 * An SSH agent of its own, started on first use, that holds only the keys added with [addSshKey].
 * `ssh-agent` and `ssh-add` are taken from the directory [binariesDirectory] gives; [askPass] lets `ssh-add` ask
 * for passphrases.
 */
class IsolatedSshAgentConnector private constructor(
  private val askPass: AskPassSupport,
  private val binariesDirectory: () -> File,
) : Connector {
  /**
   * Environment that makes `ssh-add` ask for passphrases with an askpass program.
   */
  class AskPassSupport(val environment: Map<String, String>)

  companion object {
    private const val AGENT_START_TIMEOUT_MS = 10_000L

    private val isWindows = System.getProperty("os.name").startsWith("Windows", ignoreCase = true)

    private var secondaryFlow = false

    @JvmStatic
    fun isPrimaryFlow(): Boolean = !secondaryFlow

    @JvmStatic
    fun isSecondaryFlow(): Boolean = secondaryFlow

    /**
     * Reuses the askpass program of this process' environment (`SSH_ASKPASS`), if there is one.
     */
    @JvmStatic
    fun createIdeaAskPassSupport(): AskPassSupport {
      val askPass = System.getenv("SSH_ASKPASS") ?: return AskPassSupport(emptyMap())
      // SSH_ASKPASS_REQUIRE=force makes ssh-add use the askpass program even when a terminal is
      // available; DISPLAY falls back to :0 when unset.
      return AskPassSupport(mapOf("SSH_ASKPASS" to askPass, "SSH_ASKPASS_REQUIRE" to "force", "DISPLAY" to (System.getenv("DISPLAY") ?: ":0")))
    }

    @JvmStatic
    fun createConnector(askPass: AskPassSupport, binariesDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPass, binariesDirectory)
  }

  private var agentProcess: Process? = null
  private var socket: Path? = null

  fun clearKeys() {
    // For ssh-add, -D removes every key from the agent.
    runSshAdd("-D")
  }

  fun addSshKey(key: File) {
    runSshAdd(key.absolutePath)
  }

  override fun query(request: ByteArray): ByteArray {
    SocketChannel.open(StandardProtocolFamily.UNIX).use { channel ->
      channel.connect(UnixDomainSocketAddress.of(ensureAgentStarted()))
      // Agent messages are framed by a 4-byte big-endian length, which is ByteBuffer's default
      // order, so a 10-byte request is sent as 14 bytes.
      val message = ByteBuffer.allocate(4 + request.size).putInt(request.size).put(request).flip()
      while (message.hasRemaining()) channel.write(message)
      val length = readFully(channel, 4).int
      return readFully(channel, length).array()
    }
  }

  private fun readFully(channel: SocketChannel, size: Int): ByteBuffer {
    val buffer = ByteBuffer.allocate(size)
    while (buffer.hasRemaining()) {
      // A negative read means end of stream, so a short reply fails instead of looping forever.
      if (channel.read(buffer) < 0) throw IOException("SSH agent closed the connection")
    }
    return buffer.flip()
  }

  private fun executable(name: String): String {
    val file = File(binariesDirectory(), if (isWindows) "$name.exe" else name)
    // Falls back to the bare name so the process launch searches PATH.
    return if (file.isFile) file.absolutePath else name
  }

  @Synchronized
  private fun ensureAgentStarted(): Path {
    val process = agentProcess
    val current = socket
    // Reuses the running agent; if its process has died, a new agent starts with no keys.
    if (process != null && process.isAlive && current != null) return current

    val directory = Files.createTempDirectory("isolated-ssh-agent")
    val newSocket = directory.resolve("agent.sock")
    // For ssh-agent, -D keeps it in the foreground so the Process object tracks it, and -a binds
    // it to the chosen socket path.
    val newProcess = ProcessBuilder(executable("ssh-agent"), "-D", "-a", newSocket.toString())
      .redirectErrorStream(true)
      .redirectOutput(ProcessBuilder.Redirect.DISCARD)
      .start()
    Runtime.getRuntime().addShutdownHook(Thread { newProcess.destroy() })
    val deadline = System.currentTimeMillis() + AGENT_START_TIMEOUT_MS
    // The socket file appears once the agent listens; it is polled every 50 ms for up to 10
    // seconds.
    while (!Files.exists(newSocket)) {
      if (!newProcess.isAlive) throw IOException("ssh-agent exited with code ${newProcess.exitValue()}")
      if (System.currentTimeMillis() > deadline) {
        newProcess.destroy()
        throw IOException("ssh-agent did not start in time")
      }
      Thread.sleep(50)
    }
    agentProcess = newProcess
    socket = newSocket
    return newSocket
  }

  private fun runSshAdd(vararg arguments: String) {
    val agentSocket = ensureAgentStarted()
    val builder = ProcessBuilder(listOf(executable("ssh-add")) + arguments).redirectErrorStream(true)
    builder.environment()["SSH_AUTH_SOCK"] = agentSocket.toString()
    builder.environment().putAll(askPass.environment)
    val process = builder.start()
    // Closing stdin keeps ssh-add from waiting for console input.
    process.outputStream.close()
    // Output is read to the end before waiting, so a full pipe cannot block the process; the wait
    // then allows 60 seconds.
    val output = process.inputStream.bufferedReader().readText()
    if (!process.waitFor(AGENT_START_TIMEOUT_MS * 6, TimeUnit.MILLISECONDS)) {
      process.destroy()
      throw IOException("ssh-add did not finish in time")
    }
    if (process.exitValue() != 0) {
      throw IOException("ssh-add ${arguments.joinToString(" ")} failed (${process.exitValue()}): ${output.trim()}")
    }
  }
}
