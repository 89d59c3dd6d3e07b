package com.intellij.ide.remote;

import com.intellij.client.model.ModelNode;
import com.intellij.ide.licensing.BuildInfo;
import com.intellij.ide.licensing.FileOperations;

import java.util.Date;

/** The licensing service of a remote session: its licence store, the licences it creates and how it filters them. */
public interface LicenseService extends com.intellij.ide.licensing.LicenseService {
  boolean isLocked(long key);

  ModelNode createNode(int keyHigh, int keyMid, String licenseKey, short keyLow);

  BuildInfo createInfo(String id, long clientRef, String serverRef, long key, String instanceId, int rules,
                       String text, String extraText, String detailText);

  Validator newFilter();

  FileOperations getStore(int keyHigh, int keyMid, short keyLow);

  int getFlags(long key);

  ClientSession3 getSession(long key);

  Date getCreatedAt(int keyHigh, int keyMid, short keyLow);
}
