package com.intellij.ide.feedback;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * A link shown by a banner: its text, icon and the text it carries.
 */
public final class LinkItem {
  private final @NotNull String text;
  private final Icon icon;
  private final String target;

  public LinkItem(@NotNull String text, Icon icon, long key, String target) {
    this.text = text;
    this.icon = icon;
    this.target = target;
  }
}
