// Stand-in for the IntelliJ Platform's JetBrainsClientDownloadInfo (host program); only the members this project calls.
package com.intellij.remoteDev.connection

// Where the JetBrains Client matching a host can be downloaded; the project only passes it on.
class JetBrainsClientDownloadInfo
