package com.jetbrains.thinclient.options

// Drops the page content once it is evicted from the components cache.
internal class ThinClientRemoteConfigurableRequestContentClosure1x1(
  private val configurable: ThinClientRemoteConfigurable,
) : () -> Unit {
  override fun invoke() {
    configurable.disposeContentComponentIfPossible()
  }
}
