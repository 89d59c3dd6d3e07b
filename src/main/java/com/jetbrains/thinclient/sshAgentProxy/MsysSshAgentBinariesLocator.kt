package com.jetbrains.thinclient.sshAgentProxy

import java.io.File
import java.io.FileNotFoundException
import java.nio.file.Files
import java.nio.file.Path

/**
 * Finds the directory with the MSYS `ssh-agent` and `ssh-add` binaries that come with Git for Windows;
 * elsewhere, the directory on the PATH that has them.
 */
internal object MsysSshAgentBinariesLocator {
  private val isWindows = System.getProperty("os.name").startsWith("Windows", ignoreCase = true)

  private val agentExecutable = if (isWindows) "ssh-agent.exe" else "ssh-agent"

  fun getMsysSshAgentDirectory(): Path {
    val candidates = mutableListOf<Path>()
    if (isWindows) {
      for (variable in listOf("ProgramFiles", "ProgramW6432", "ProgramFiles(x86)", "LOCALAPPDATA")) {
        val root = System.getenv(variable) ?: continue
        candidates.add(Path.of(root, "Git", "usr", "bin"))
        candidates.add(Path.of(root, "Programs", "Git", "usr", "bin"))
      }
    }
    System.getenv("PATH")?.split(File.pathSeparator)?.filter { it.isNotBlank() }?.forEach { candidates.add(Path.of(it)) }
    return candidates.firstOrNull { Files.isRegularFile(it.resolve(agentExecutable)) }
           ?: throw FileNotFoundException("$agentExecutable is not found")
  }
}
