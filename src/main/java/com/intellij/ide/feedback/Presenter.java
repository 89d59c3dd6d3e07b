package com.intellij.ide.feedback;

/**
 * Brings what a banner presents up to date.
 */
public interface Presenter {
  void runSync();
}
