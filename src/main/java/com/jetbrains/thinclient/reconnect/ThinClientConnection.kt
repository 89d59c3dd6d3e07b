package com.jetbrains.thinclient.reconnect

import com.intellij.platform.split.connection.q.I
import com.intellij.platform.split.connection.q.Z
import com.jetbrains.rd.framework.IProtocol
import java.security.cert.X509Certificate

/**
 * An established connection to a host: its [protocol], what the host told about the session ([connectionInfo])
 * and its product ([productInfo]), and the certificate the host presented.
 */
class ThinClientConnection(
  val protocol: IProtocol,
  val connectionInfo: Z,
  val productInfo: I,
  val certificate: X509Certificate,
)
