package com.jetbrains.thinclient.reconnect

import java.net.URI

/**
 * The link a connection is made to.
 */
data class ClientEndpoint(val url: URI)
