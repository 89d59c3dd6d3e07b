// Stand-in for the IntelliJ Platform's ProjectId and Project.projectId() (host program); only the members this project calls.
package com.intellij.platform.project

import com.intellij.openapi.project.Project
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap

// Identifies an open project across frontend and backend.
data class ProjectId(val serializedValue: String)

private val projectIds: MutableMap<Project, ProjectId> = Collections.synchronizedMap(WeakHashMap())

// The same id for as long as the project object lives
fun Project.projectId(): ProjectId = projectIds.getOrPut(this) { ProjectId(UUID.randomUUID().toString()) }
