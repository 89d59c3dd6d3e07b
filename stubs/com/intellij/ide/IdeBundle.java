// Stand-in for the IntelliJ Platform's IdeBundle (host program); only the members this project calls.
package com.intellij.ide;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

// Messages from the messages/IdeBundle resource bundle; a key missing from it is returned as is.
public final class IdeBundle {
  private static final String BUNDLE = "messages.IdeBundle";

  private IdeBundle() {
  }

  public static String message(String key, Object... params) {
    String pattern;
    try {
      pattern = ResourceBundle.getBundle(BUNDLE).getString(key);
    }
    catch (MissingResourceException e) {
      pattern = key;
    }
    return params.length == 0 ? pattern : MessageFormat.format(pattern, params);
  }
}
