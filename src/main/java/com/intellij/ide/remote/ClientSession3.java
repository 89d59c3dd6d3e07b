package com.intellij.ide.remote;

/** The licensed product of a remote (thin client) session. */
public class ClientSession3 extends com.intellij.ide.licensing.ClientSession3 {
  public ClientSession3(String productCode, String name) {
    super(productCode, name);
  }
}
