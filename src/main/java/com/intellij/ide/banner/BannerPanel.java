package com.intellij.ide.banner;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Form panel for an observer; subclasses create the content, which fills the panel.
 */
abstract class BannerPanel<T> extends AbstractFormPanel {
  protected final @NotNull T observer;

  BannerPanel(@NotNull T observer, long key) {
    this.observer = observer;
    setLayout(new BorderLayout());
    add(createContentPanel(key), BorderLayout.CENTER);
  }

  @NotNull
  abstract JPanel createContentPanel(long key);
}
