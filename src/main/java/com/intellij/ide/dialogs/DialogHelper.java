package com.intellij.ide.dialogs;

import java.util.logging.Logger;

/**
 * {@link DialogAction} chosen by {@link StartupHelper} where no dialog is to be shown: the request is only logged.
 */
final class DialogHelper implements DialogAction {
  private static final Logger LOG = Logger.getLogger(DialogHelper.class.getName());

  @Override
  public void showDialog(Configuration configuration, long key) {
    LOG.info("Dialog not shown: " + configuration);
  }
}
