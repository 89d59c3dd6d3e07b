package com.jetbrains.thinclient.link

/**
 * A request handled by [LinkConnectionLoop]: [LinkConnectionLoop.NewConnection] or [LinkConnectionLoop.Disconnect].
 */
sealed interface LinkRequest
