// Stand-in for the IntelliJ Platform's RemoteManagedCacheBuildParams (host program); only the members this project calls.
package com.intellij.platform.managed.cache

// serDeVersion: format version of the stored keys and values; a cache built with another version starts empty.
data class RemoteManagedCacheBuildParams(val serDeVersion: Int)
