package com.jetbrains.thinclient.reconnect.errors

/**
 * Another controller is already connected to the host.
 */
class ControllerAlreadyConnectedError(message: String) : ReconnectError(message)
