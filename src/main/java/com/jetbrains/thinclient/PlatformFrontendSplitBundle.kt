package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/**
 * Messages of the split frontend, read from the `messages.PlatformFrontendSplitBundle` resource bundle.
 * A key the bundle does not have is shown as is.
 */
object PlatformFrontendSplitBundle {
  private const val BUNDLE = "messages.PlatformFrontendSplitBundle"

  private val bundle: ResourceBundle? by lazy {
    try {
      ResourceBundle.getBundle(BUNDLE)
    }
    catch (e: MissingResourceException) {
      null
    }
  }

  @JvmStatic
  fun message(key: String, vararg params: Any): String {
    val pattern = try {
      bundle?.getString(key) ?: key
    }
    catch (e: MissingResourceException) {
      key
    }
    return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
  }
}
