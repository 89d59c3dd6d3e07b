// Stand-in for the IntelliJ Platform's AllIcons (host program); only the members this project calls.
package com.intellij.icons;

import javax.swing.Icon;
import java.awt.Component;
import java.awt.Graphics;

// Icons are blank 16x16 placeholders; the images themselves are not part of this project.
public final class AllIcons {
  private AllIcons() {
  }

  public static final class Actions {
    public static final Icon Back = new BlankIcon("actions/back");
  }

  public static final class General {
    public static final Icon ArrowDown = new BlankIcon("general/arrowDown");
    public static final Icon ArrowRight = new BlankIcon("general/arrowRight");
    public static final Icon ContextHelp = new BlankIcon("general/contextHelp");
  }

  public static final class Ide {
    public static final Icon External_link_arrow = new BlankIcon("ide/external_link_arrow");
  }

  private static final class BlankIcon implements Icon {
    private final String path;

    BlankIcon(String path) {
      this.path = path;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
    }

    @Override
    public int getIconWidth() {
      return 16;
    }

    @Override
    public int getIconHeight() {
      return 16;
    }

    @Override
    public String toString() {
      return path;
    }
  }
}
