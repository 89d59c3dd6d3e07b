// Stand-in for the rd platform's ProjectId.toProject (com.jetbrains.rd.platform); only the members this project calls.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.jetbrains.rd.ide.model.ProjectId

/**
 * The open project whose location hash is this id, or null if no such project is open.
 */
fun ProjectId.toProject(): Project? = ProjectManager.getInstance().openProjects.firstOrNull { it.locationHash == value }
