package com.intellij.ide.dialogs;

/**
 * Shows the dialog described by a {@link Configuration}; {@link StartupHelper} picks the implementation.
 */
public interface DialogAction {
  void showDialog(Configuration configuration, long key);
}
