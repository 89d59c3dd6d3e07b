package com.jetbrains.thinclient.options

// Drops the top component once it is evicted from the components cache.
internal class ThinClientRemoteConfigurableRequestTopComponentClosure1x1(
  private val configurable: ThinClientRemoteConfigurable,
) : () -> Unit {
  override fun invoke() {
    configurable.disposeTopComponentIfPossible()
  }
}
