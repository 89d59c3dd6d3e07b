// Stand-in for the IntelliJ Platform's ComponentUtil (host program); only the members this project calls.
package com.intellij.ui;

import org.jetbrains.annotations.Nullable;

import java.awt.Component;

public final class ComponentUtil {
  private ComponentUtil() {
  }

  // The nearest ancestor (or the component itself) of the given type.
  public static <T> @Nullable T getParentOfType(Class<? extends T> type, Component component) {
    for (Component c = component; c != null; c = c.getParent()) {
      if (type.isInstance(c)) {
        return type.cast(c);
      }
    }
    return null;
  }
}
