// Stand-in for the rd framework's printToString (com.jetbrains.rd.util.string); only the members this project calls.
package com.jetbrains.rd.util.string

/**
 * Text form of a value for logs.
 */
fun Any?.printToString(): String = toString()
