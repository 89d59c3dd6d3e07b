package com.jetbrains.thinclient.comms

/**
 * A window that shows the progress of connecting to a host while [com.jetbrains.thinclient.reconnect.ThinClientConnector2.connect] runs.
 */
interface ConnectionProgressWindow
