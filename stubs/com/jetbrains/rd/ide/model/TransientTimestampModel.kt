// Stand-in for the rd protocol's TransientTimestampModel (com.jetbrains.rd.ide.model); only the members this project calls.
package com.jetbrains.rd.ide.model

/**
 * A timestamp model that exists only on this side.
 */
open class TransientTimestampModel
