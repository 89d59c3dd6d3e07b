// Stand-in for the IntelliJ Platform's com.intellij.util.application property (host program); only the members this project calls.
@file:JvmName("ApplicationKt")

package com.intellij.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

val application: Application
  get() = ApplicationManager.getApplication()
