/*
 * Only ACTIVATED link events are acted on. On each one, the arrow is found by a fresh depth-first
 * search of the panel's components and then pressed.
 */
package com.intellij.ide.banner;

import com.intellij.ide.common.dialogs.ArrowButton;

import java.awt.Component;
import java.awt.Container;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * A click on the title link of a {@link CollapsiblePanel} acts like a click on its arrow button.
 */
final class HintLinkListener implements HyperlinkListener {
  private final CollapsiblePanel panel;

  HintLinkListener(CollapsiblePanel panel) {
    this.panel = panel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    // Hover events (ENTERED, EXITED) end here, so moving the mouse over the link never toggles the
    // section.
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
      return;
    }
    // The arrow is looked up on every click rather than kept, so an arrow added or replaced later
    // is still found.
    ArrowButton arrow = findArrow(panel);
    if (arrow != null) {
      arrow.doClick();
    }
  }

  /**
   * The search visits children in component order and descends into each child container before
   * the next sibling. It returns the first ArrowButton met, or null when the tree holds none, and
   * then the click does nothing.
   */
  private static ArrowButton findArrow(Container container) {
    for (Component component : container.getComponents()) {
      if (component instanceof ArrowButton) {
        return (ArrowButton) component;
      }
      if (component instanceof Container) {
        ArrowButton found = findArrow((Container) component);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
