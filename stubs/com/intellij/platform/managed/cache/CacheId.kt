// Stand-in for the IntelliJ Platform's CacheId (host program); only the members this project calls.
package com.intellij.platform.managed.cache

import com.intellij.platform.project.ProjectId

// Names one managed cache of one project.
data class CacheId(val name: String, val projectId: ProjectId)
