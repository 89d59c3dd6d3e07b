package com.intellij.ide.licensing;

import com.intellij.client.model.ModelNode;

/** A licence granted to one installation (id, the ticket it came with, its texts); kept in the licence store. */
public class BuildInfo implements ModelNode, com.intellij.jbaccount.model.ModelNode {
  private final String id;
  private final long clientRef;
  private final String serverRef;
  private final String instanceId;
  private final int rules;
  private final String text;
  private final String extraText;
  private final String detailText;

  public BuildInfo(String id, int keyHigh, long clientRef, String serverRef, int keyMid, String instanceId, short keyLow,
                   int rules, String text, String extraText, String detailText) {
    this.id = id;
    this.clientRef = clientRef;
    this.serverRef = serverRef;
    this.instanceId = instanceId;
    this.rules = rules;
    this.text = text;
    this.extraText = extraText;
    this.detailText = detailText;
  }
}
