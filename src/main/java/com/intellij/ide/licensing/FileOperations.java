package com.intellij.ide.licensing;

import com.intellij.jbaccount.model.ModelNode;

/** Keeps one licence item in a file: checks for it, saves, reads and deletes it. */
public interface FileOperations {
  boolean fileExists(int keyHigh, int keyMid, short keyLow);

  boolean deleteFile(long key);

  void save(ModelNode item, long key) throws ErrorInfo;

  ModelNode readItem(int keyHigh, int keyMid, short keyLow);

  BuildInfo loadEntry(long key);
}
