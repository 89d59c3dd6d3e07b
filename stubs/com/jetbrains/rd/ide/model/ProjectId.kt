// Stand-in for the rd protocol's ProjectId (com.jetbrains.rd.ide.model); only the members this project calls.
package com.jetbrains.rd.ide.model

/**
 * Identifies a project across the protocol.
 */
data class ProjectId(val value: String)
