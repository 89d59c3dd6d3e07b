package com.intellij.ide.banner;

import com.intellij.ide.dialogs.BannerStyle;

import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the banner views: a panel drawn in a {@link BannerStyle} for a model.
 */
abstract class ShareViewBase<T> extends JPanel {
  protected final @NotNull BannerStyle style;
  protected final @NotNull T model;

  ShareViewBase(long key, @NotNull BannerStyle style, @NotNull T model) {
    this.style = style;
    this.model = model;
  }

  /** Lays the view out again. */
  abstract void relayout(int keyHigh, int keyMid, short keyLow);
}
