package com.jetbrains.thinclient.options

/**
 * Marks a settings page whose content comes from the host.
 */
interface RemoteConfigurableMarker
