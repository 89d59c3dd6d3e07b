package com.intellij.ide.banner;

/**
 * Handles the main action of a banner view.
 */
interface ActionHandler {
  void onAction(long key);
}
