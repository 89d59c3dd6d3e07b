// Stand-in for the IntelliJ Platform's FileUtil (host program); only the members this project calls.
package com.intellij.openapi.util.io;

import java.io.File;
import java.nio.file.Files;

public final class FileUtil {
  private FileUtil() {
  }

  // Deletes the file or the directory with its contents (links themselves, not their targets); true if nothing is left
  public static boolean delete(File file) {
    File[] children = file.isDirectory() && !Files.isSymbolicLink(file.toPath()) ? file.listFiles() : null;
    if (children != null) {
      for (File child : children) {
        delete(child);
      }
    }
    return file.delete() || !file.exists();
  }
}
