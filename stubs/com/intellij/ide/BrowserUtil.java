// Stand-in for the IntelliJ Platform's BrowserUtil (host program); only the members this project calls.
package com.intellij.ide;

import java.awt.Desktop;
import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BrowserUtil {
  private BrowserUtil() {
  }

  // Opens the URL in the system browser.
  public static void browse(String url) {
    try {
      if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(new URI(url));
        return;
      }
      Logger.getLogger(BrowserUtil.class.getName()).warning("Cannot open browser for " + url);
    }
    catch (Exception e) {
      Logger.getLogger(BrowserUtil.class.getName()).log(Level.WARNING, "Cannot open " + url, e);
    }
  }
}
