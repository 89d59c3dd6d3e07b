/*
 * Serves a remote side's SSH agent requests from the client: when an app session starts, handlers
 * for listing identities and signing are bound on the session's protocol model, and its enabled
 * flag is seeded from the stored forwarding setting and then updated by a message-bus
 * subscription. In the primary flow each request goes through
 * configureConnectionWithUserNotification, which returns null when forwarding is off, reuses
 * stored parameters that still check out, and otherwise asks the user in a dialog on the UI
 * thread. The chosen parameters select either the IDE's own agent connector or an isolated
 * connector loaded with one key file. Agent failures are logged, shown as notifications and
 * answered with an empty or failure result. Log and message texts come from an encoded table in
 * the companion object, decoded on first use and cached per slot.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.session.ClientAppSessionManager
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope is used only to build each SshAuthRequestDialog.
 */
class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
  /**
   * Built on first use, so the isolated connector and its askpass support are created only when a
   * SpecifiedKey connection is requested. The MSYS directory is passed as a lambda, leaving it to
   * the connector to resolve it.
   */
  private val isolatedAgentConnector by lazy {
    val support = IsolatedSshAgentConnector.createIdeaAskPassSupport()
    IsolatedSshAgentConnector.createConnector(support) {
      MsysSshAgentBinariesLocator.getMsysSshAgentDirectory().toFile()
    }
  }

  /**
   * Recomputed on every read. It asks SshConnectionService for the IDE's agent connector and wraps
   * the pair's first component in an AgentProxy; the second component is only traced. With no
   * connector it returns null, and outside the secondary flow it also posts an information
   * notification.
   */
  private val sshAgentConnection: SshAgentConnection?
    get() {
      val key = 121027623636215L.toInt()
      val secondaryFlow = IsolatedSshAgentConnector.isSecondaryFlow()
      val ijSshAgentConnection = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
      return if (ijSshAgentConnection != null) {
        if (!secondaryFlow && logger.isTraceEnabled) {
          logger.trace(decryptString(-259798123, -259786962, key) + ijSshAgentConnection.second)
        }

        SshAgentConnectionOverProxy(AgentProxy(ijSshAgentConnection.first))
      }
      else {
        // In the secondary flow a missing connector gives null with no log entry and no
        // notification.
        if (secondaryFlow) return null

        if (logger.isDebugEnabled) {
          logger.debug(decryptString(-259798122, -259806157, key), null as Throwable?)
        }

        notify(PlatformFrontendSplitBundle.message(decryptString(-259798121, 259815344, key)), NotificationType.INFORMATION)

        null
      }
    }

  /**
   * Handlers run on a background scheduler tied to the session lifetime, so request handling stops
   * with the session. The enabled flag is set once here from settings, before the subscription
   * starts delivering later changes.
   */
  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    val backgroundScheduler = createBackgroundScheduler(lifetime, javaClass.name)
    val sshAgentProxyModel = session.protocol.sshAgentProxyModel
    initCallbacks(sshAgentProxyModel, backgroundScheduler)
    val settings = SshAgentForwardingSettings.getInstance()
    sshAgentProxyModel.enabled.set(settings.getForwardingEnabled())
    // The connection's disposable is nested in the session lifetime, so the settings listener is
    // removed when the session ends.
    application
      .messageBus
      .connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC, SshAgentProxyEndPointAppSessionInitializedClosure(sshAgentProxyModel))
  }

  private fun initCallbacks(model: SshAgentProxyModel, scheduler: IScheduler) {
    // The remote side gets a completed RdTask here in every branch rather than an error: no
    // connection gives an empty identity list, and a Throwable from the agent becomes a warning
    // notification, a log entry and the same empty list.
    model.requestIdentities.set(null, scheduler) { lifetime, arg ->
      val key = 6243485414764L.toInt()
      val primaryFlow = IsolatedSshAgentConnector.isPrimaryFlow()
      if (primaryFlow && logger.isTraceEnabled) {
        logger.trace(decryptString(-1397034478, 1397053275, key))
      }

      // Outside the primary flow no connection is attempted and the request is answered with an
      // empty list.
      val connection = if (primaryFlow) {
        configureConnectionWithUserNotification(decryptString(-1397034479, -1397041008, key), arg.requesterProcess)
      }
      else {
        null
      }
      if (connection == null) {
        RdTask.fromResult(emptyList())
      }
      else {
        try {
          RdTask.fromResult(connection.requestIdentities(arg))
        }
        catch (e: Throwable) {
          notify(PlatformFrontendSplitBundle.message(decryptString(-1397034480, 1397056939, key),
                                                     e.message ?: decryptString(-1397034467, -1397058577, key)),
                 NotificationType.WARNING)
          logger.warn(decryptString(-1397034449, -1397039238, key), e)
          RdTask.fromResult(emptyList())
        }
      }
    }

    // Mirrors the identity handler, with FailureSignRequestResult taking the place of the empty
    // list; the whole request argument is traced.
    model.signRequest.set(null, scheduler) { lifetime, arg ->
      val key = 54636399604294L.toInt()
      val primaryFlow = IsolatedSshAgentConnector.isPrimaryFlow()
      if (primaryFlow && logger.isTraceEnabled) {
        logger.trace(decryptString(120632582, -120650671, key) + arg)
      }

      val connection = if (primaryFlow) {
        configureConnectionWithUserNotification(decryptString(120632577, -120647725, key), arg.requesterProcess)
      }
      else {
        null
      }
      if (connection == null) {
        RdTask.fromResult(FailureSignRequestResult())
      }
      else {
        try {
          val result = connection.sign(arg)
          if (logger.isTraceEnabled) {
            logger.trace(decryptString(120632576, -120639962, key))
          }
          RdTask.fromResult(result)
        }
        catch (e: Throwable) {
          notify(PlatformFrontendSplitBundle.message(decryptString(120632579, 120641041, key),
                                                     e.message ?: decryptString(120632631, 120640709, key)),
                 NotificationType.WARNING)
          logger.warn(decryptString(120632578, 120629872, key), e)
          RdTask.fromResult(FailureSignRequestResult())
        }
      }
    }
  }

  /**
   * Steps run in a fixed order: a disabled forwarding setting returns null first; then stored
   * parameters that pass isConnectionParametersValid are used without asking; only then is the
   * dialog shown. operationComment appears only in the debug message logged when the user
   * declines.
   */
  private fun configureConnectionWithUserNotification(operationComment: String, requesterProcess: SshRequesterProcessInfo): SshAgentConnection? {
    val key = 140712329225655L.toInt()
    val secondaryFlow = IsolatedSshAgentConnector.isSecondaryFlow()
    val sshAgentForwardingSettings = SshAgentForwardingSettings.getInstance()
    if (!sshAgentForwardingSettings.getForwardingEnabled()) {
      if (!secondaryFlow && logger.isTraceEnabled) {
        logger.trace(decryptString(610673363, 610693708, key))
      }

      return null
    }

    // Written inside the invokeAndWait block and read after it; invokeAndWait blocks this thread
    // until the block finishes, so the read sees the dialog's outcome.
    var ok = false
    // The session is fetched only for the null check that guards the trace.
    val currentSession = ClientAppSessionManager.getInstance().currentSession
    if (currentSession == null) {
      if (secondaryFlow || logger.isTraceEnabled) {
        logger.trace(decryptString(610673372, 610675145, key))
      }
    }

    // A fresh AuthDialogState is used when none was saved. The dialog is built from this object,
    // and after approval the same object is saved and its access type and connection params are
    // read.
    val authDialogState = sshAgentForwardingSettings.getLastDialogAuthState() ?: AuthDialogState()

    val connectionParams = sshAgentForwardingSettings.getConnectionParams()
    // Valid stored parameters skip the dialog entirely; a key file that has since been removed
    // fails validation, so the user is asked again.
    if (connectionParams != null && isConnectionParametersValid(connectionParams)) {
      if (!secondaryFlow && logger.isTraceEnabled) {
        logger.trace(decryptString(610673373, 610674801, key) + connectionParams)
      }

      return createConnectionFromParams(connectionParams)
    }

    val traceEnabled = logger.isTraceEnabled
    if (secondaryFlow) {
      // the dialog is skipped here and no access type is chosen
      if (traceEnabled) {
        sshAgentForwardingSettings.setCurrentSessionParams(authDialogState.connectionParams)
      }
      throw NoWhenBranchMatchedException()
    }

    if (traceEnabled) {
      logger.trace(decryptString(610673374, -610677466, key))
    }

    // The dialog has to be shown on the UI thread while the request handler waits on its
    // background thread.
    application.invokeAndWait {
      val sshAuthRequestDialog = SshAuthRequestDialog(coroutineScope, authDialogState, requesterProcess)
      val dialogSecondaryFlow = IsolatedSshAgentConnector.isSecondaryFlow()
      val exitCode = sshAuthRequestDialog.show()
      // In the primary flow only DialogWrapper.OK_EXIT_CODE counts as approval; cancelling or
      // closing leaves ok false.
      ok = if (dialogSecondaryFlow) (exitCode and 1) != 0 else exitCode == DialogWrapper.OK_EXIT_CODE
      if (ok) {
        sshAuthRequestDialog.applyChangesToState()
      }
    }

    if (!ok) {
      if (logger.isDebugEnabled) {
        logger.debug("$operationComment" + decryptString(610673375, 610696572, key), null as Throwable?)
      }

      return null
    }

    // Saved before the access type is examined, so the next dialog opens with the last choices.
    sshAgentForwardingSettings.setLastDialogAuthState(authDialogState)

    // Only AllowForSession records the params as the current session params; AllowForThisRequest
    // records nothing and just traces, and both still create a connection for this request.
    when (authDialogState.getAccessType()) {
      ProvideAccessType.AllowForSession -> sshAgentForwardingSettings.setCurrentSessionParams(authDialogState.connectionParams)
      ProvideAccessType.AllowForThisRequest -> {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(610673368, 610666721, key))
        }
      }
    }

    return createConnectionFromParams(authDialogState.connectionParams)
  }

  /**
   * Returns null outside the primary flow. LocalAgent reads the sshAgentConnection getter, which
   * is itself null when the IDE offers no connector. Failures in either branch become a log
   * warning plus an information notification and a null result, which callers answer as an empty
   * or failed request.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val key = 26763062213274L.toInt()
    if (!IsolatedSshAgentConnector.isPrimaryFlow()) return null

    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> {
        try {
          sshAgentConnection
        }
        catch (e: Throwable) {
          logger.warn(decryptString(1120992756, -1120989667, key), e)
          notify(PlatformFrontendSplitBundle.message(decryptString(1120992759, -1120988348, key),
                                                     e.message ?: decryptString(1120992758, 1120965997, key)),
                 NotificationType.INFORMATION)
          null
        }
      }

      ForwardingType.SpecifiedKey -> {
        try {
          val connector = isolatedAgentConnector
          // The lazy connector is shared across requests, so its keys are cleared before adding
          // the one from these params; otherwise keys from earlier requests would still be
          // offered.
          connector.clearKeys()
          connector.addSshKey(File(connectionParams.getResolvedKeyPath()))
          SshAgentConnectionOverProxy(AgentProxy(connector))
        }
        catch (e: Throwable) {
          logger.warn(decryptString(1120992745, 1120979072, key), e)
          notify(PlatformFrontendSplitBundle.message(decryptString(1120992744, 1120971368, key),
                                                     e.message ?: decryptString(1120992747, 1120967705, key)),
                 NotificationType.INFORMATION)
          null
        }
      }
    }
  }

  /**
   * Every notification uses the same group id and bundle title and is shown without a project.
   */
  private fun notify(@NlsContexts.NotificationContent message: String, notificationType: NotificationType) {
    val key = 118935527678934L.toInt()
    Notification(decryptString(-706681690, -706677910, key),
                 PlatformFrontendSplitBundle.message(decryptString(-706681695, 706681942, key)),
                 message, notificationType).notify(null)
  }

  /**
   * Outside the primary flow the result is just whether tracing is enabled. Otherwise only
   * SpecifiedKey needs checking: LocalAgent params pass without any file check.
   */
  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val key = 69134952704363L.toInt()
    val primaryFlow = IsolatedSshAgentConnector.isPrimaryFlow()
    if (primaryFlow && logger.isTraceEnabled) {
      logger.trace(decryptString(-1135858147, -1135862404, key) + connectionParams)
    }

    if (!primaryFlow) return logger.isTraceEnabled

    // only a specified key comes with a key file to check
    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      // nullize(true) turns a blank filePath into null, so the autodetected path is the fallback.
      // Example: filePath "  " with autodetectedKeyPath null makes pathToCheck null, the blank
      // check fails and the params are rejected.
      val pathToCheck = connectionParams.filePath.nullize(true) ?: connectionParams.autodetectedKeyPath
      if (pathToCheck.isNullOrBlank()) {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-1135858146, -1135862805, key) + connectionParams)
        }

        return false
      }

      val path = Path.of(pathToCheck)
      // Files.notExists is false when existence cannot be determined, so only a path known to be
      // missing is rejected here.
      if (Files.notExists(path)) {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(-1135858160, 1135847252, key) + pathToCheck)
        }

        return false
      }
    }

    if (logger.isTraceEnabled) {
      logger.trace(decryptString(-1135858159, -1135854246, key))
    }

    return true
  }

  companion object {
    // substitution table of the string cipher, indexed by the first char of an entry
    private val substitutionTable = intArrayOf(
      4, 51, 87, 24, 191, 70, 65, 240, 220, 154, 120, 227, 188, 121, 156, 243,
      69, 167, 22, 75, 88, 63, 230, 237, 5, 16, 226, 185, 171, 203, 47, 113,
      208, 242, 239, 232, 233, 42, 137, 217, 163, 93, 142, 184, 78, 25, 31, 132,
      17, 144, 112, 249, 64, 99, 138, 110, 27, 3, 147, 194, 175, 255, 6, 216,
      20, 248, 195, 207, 179, 235, 11, 222, 61, 96, 206, 183, 59, 174, 7, 164,
      176, 38, 218, 186, 148, 190, 106, 35, 173, 228, 198, 102, 44, 71, 225, 60,
      43, 104, 54, 57, 103, 34, 168, 116, 158, 26, 145, 177, 77, 182, 68, 130,
      234, 180, 62, 41, 15, 229, 98, 213, 160, 117, 12, 211, 108, 253, 223, 74,
      79, 166, 30, 244, 55, 143, 159, 86, 19, 161, 252, 1, 247, 204, 131, 122,
      129, 89, 141, 58, 162, 224, 133, 205, 83, 146, 193, 94, 241, 150, 189, 136,
      201, 152, 2, 245, 170, 199, 50, 238, 81, 14, 192, 52, 90, 109, 215, 72,
      178, 82, 49, 135, 128, 202, 32, 0, 80, 221, 187, 210, 111, 219, 165, 100,
      39, 56, 212, 197, 209, 151, 231, 127, 107, 123, 254, 48, 67, 125, 181, 53,
      92, 10, 76, 155, 119, 236, 114, 140, 40, 29, 37, 105, 36, 153, 18, 84,
      101, 46, 45, 97, 66, 28, 9, 200, 134, 250, 126, 149, 23, 246, 21, 172,
      139, 33, 214, 91, 115, 169, 95, 251, 85, 118, 157, 13, 196, 73, 8, 124
    )
    /**
     * Companion properties initialize in declaration order, so substitutionTable and
     * encryptedStrings must be declared before notificationGroupId and unknownError, whose
     * initializers already call decryptString. The 43-entry cache matches the 43 slots filled by
     * readEncryptedStrings.
     */
    private val encryptedStrings: Array<String?> = readEncryptedStrings()
    private val decryptedStrings = arrayOfNulls<String>(43)
    private val notificationGroupId = decryptString(1395871305, 1395854037, 93760531941635L.toInt())
    private val unknownError = decryptString(1395871306, -1395854689, 93760531941635L.toInt())
    private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

    // each blob holds chunks; every chunk after the first is preceded by a char giving its length
    private fun readEncryptedStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(43)
      val mask = intArrayOf(62, 111, 63, 5, 9, 75, 70)
      var count = 0
      for ((blob, blobKey) in arrayOf("" to 65, "" to 32)) {
        var chunkLength = 14
        var index = -1
        while (true) {
          index++
          val chars = blob.substring(index, index + chunkLength).toCharArray()
          var position = 0
          do {
            chars[position] = (chars[position].code xor (blobKey xor mask[position % 7])).toChar()
            position++
          }
          while (position < chars.size)
          strings[count++] = String(chars).intern()
          index += chunkLength
          if (index >= blob.length) break
          chunkLength = blob[index].code
        }
      }
      return strings
    }

    /**
     * The slot is the low 16 bits of index xor key xor 0x763. Two running keys are derived from
     * seed xor key: the low byte for even positions and the second byte for odd ones, each reduced
     * by the table entry chosen by the first char's low byte and wrapped back into 0..255 by
     * adding 256 when negative. After each char its key is rotated right by 3 within 8 bits and
     * XORed with the decoded char, so every char depends on all earlier chars of the same parity.
     * The decoded text is interned and cached in the slot, so later calls skip the work.
     */
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0x763) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        val shift = substitutionTable[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
