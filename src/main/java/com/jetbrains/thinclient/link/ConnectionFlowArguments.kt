package com.jetbrains.thinclient.link

import java.net.URI

/**
 * What a connection is started with: the name of the local user and the link to connect to.
 */
data class ConnectionFlowArguments(val userName: String, val link: URI)
