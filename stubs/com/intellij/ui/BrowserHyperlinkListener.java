// Stand-in for the IntelliJ Platform's BrowserHyperlinkListener (host program); only the members this project calls.
package com.intellij.ui;

import com.intellij.ide.BrowserUtil;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// Opens activated hyperlinks in the system browser.
public class BrowserHyperlinkListener implements HyperlinkListener {
  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
      return;
    }
    String url = e.getURL() != null ? e.getURL().toExternalForm() : e.getDescription();
    if (url != null) {
      BrowserUtil.browse(url);
    }
  }
}
