/*
 * Declares an interface, extending X, that exposes five read-only A properties, two E properties
 * and five setters taking Long durations or Int limits.
 */
package com.jetbrains.thinclient.limits

import com.intellij.platform.split.connection.q.v.A
import com.intellij.platform.split.connection.q.v.E
import com.intellij.platform.split.connection.q.v.X

import org.jetbrains.annotations.ApiStatus

interface ConnectionLimits : X {
  val primaryChannel : A
  val secondaryChannel : A
  val primaryMetrics : E
  val secondaryMetrics : E
  val fallbackChannel : A
  val sharedChannel : A
  val defaultChannel : A

  /**
   * Each setter is annotated ApiStatus.Internal, marking it outside the public API; the interface
   * itself does not fix duration units.
   */
  @ApiStatus.Internal
  fun setPingInterval(duration : Long)

  @ApiStatus.Internal
  fun setMaxConnections(limit : Int)

  @ApiStatus.Internal
  fun setMaxSessions(limit : Int)

  @ApiStatus.Internal
  fun setWriteTimeout(duration : Long)

  @ApiStatus.Internal
  fun setReadTimeout(duration : Long)
}
