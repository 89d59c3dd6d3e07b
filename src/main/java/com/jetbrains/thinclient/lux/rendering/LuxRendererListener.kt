package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation

/**
 * Told about the drawing [LuxRenderer] does.
 */
interface LuxRendererListener {
  /**
   * Called after [operation] has been drawn into the renderer's buffer.
   */
  fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation)
}
