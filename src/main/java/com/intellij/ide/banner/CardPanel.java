package com.intellij.ide.banner;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * Panel that shows one of its cards at a time.
 */
class CardPanel extends JPanel {
  CardPanel() {
    super(new CardLayout());
  }
}
