package com.intellij.ide.remote.session;

/** An entry of a remote session list, shown with a primary and a secondary text. */
public interface SessionEntry {
  String primaryText();

  String secondaryText();
}
