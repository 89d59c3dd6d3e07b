package com.intellij.ide.banner;

import com.intellij.ide.session.SessionState;

import javax.swing.JPanel;

/**
 * Base of the form panels shown as banner content. Also holds the flow states the obfuscated banner code checks:
 * it takes its ordinary branches while they are set.
 */
abstract class AbstractFormPanel extends JPanel {
  private static SessionState[] states = new SessionState[0];

  static SessionState[] currentStates() {
    return states;
  }
}
