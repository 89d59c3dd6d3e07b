package com.jetbrains.thinclient.reconnect.errors

import com.intellij.platform.split.connection.q.I

/**
 * The host runs a product this client does not know.
 */
class UnknownProductException(val productInfo: I) : Exception("Unknown product: $productInfo")
