package com.intellij.ide.onboarding.dialogs;

import com.intellij.ide.feedback.Handler;

import java.awt.FlowLayout;

import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Link area at the left of a {@link DialogFrame}'s south panel; shown only while its condition holds.
 */
final class LinkItem extends JPanel {
  private final @NotNull Handler handler;

  LinkItem(int keyHigh, int keyMid, short keyLow, @NotNull Handler handler) {
    super(new FlowLayout(FlowLayout.LEFT, 0, 0));
    setOpaque(false);
    this.handler = handler;
  }
}
