package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.util.registry.Registry
import javax.swing.Icon

/**
 * The icon of an editor tab whose file icon comes from the host. If the icon takes longer than [delayFromRegistry]
 * milliseconds, [loadingIcon] is shown until it arrives; [onIconChanged] shows an icon in the tab.
 */
class ThinClientTabIconHolder(
  private val loadingIcon: Icon,
  private val onIconChanged: (Icon?) -> Unit,
) {
  private companion object {
    const val DELAY_KEY = "thinclient.tab.icon.loading.delay.ms"
  }

  val delayFromRegistry: Long
    get() = Registry.intValue(DELAY_KEY, 300, 0, 10_000).toLong()

  @Volatile
  var isLoading: Boolean = false
    private set

  fun setLoadingSpinner() {
    isLoading = true
    onIconChanged(loadingIcon)
  }

  fun setIcon(icon: Icon?) {
    isLoading = false
    onIconChanged(icon)
  }
}
