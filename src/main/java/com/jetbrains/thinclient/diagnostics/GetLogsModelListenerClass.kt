package com.jetbrains.thinclient.diagnostics

/**
 * Listens to the host's requests for the client logs; its logger is declared in GetLogsModelListener.kt.
 */
class GetLogsModelListener
