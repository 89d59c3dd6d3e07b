// Stand-in for the IntelliJ Platform's JBLoadingPanel (host program); only the members this project calls.
package com.intellij.ui.components;

import com.intellij.openapi.Disposable;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;

// A panel whose content is covered by a "Loading..." label between startLoading() and stopLoading().
public class JBLoadingPanel extends JPanel {
  /**
   * Added children go into contentPanel, which a layered pane stacks under the label at full size;
   * startLoading and stopLoading swap which of the two is visible.
   */
  private final JPanel contentPanel;
  private final JLabel loadingLabel = new JLabel("Loading...", SwingConstants.CENTER);

  public JBLoadingPanel(LayoutManager manager, Disposable parent) {
    super(new BorderLayout());
    contentPanel = new JPanel(manager);
    JLayeredPane layers = new JLayeredPane() {
      @Override
      public void doLayout() {
        for (Component child : getComponents()) {
          child.setBounds(0, 0, getWidth(), getHeight());
        }
      }

      @Override
      public java.awt.Dimension getPreferredSize() {
        return contentPanel.getPreferredSize();
      }
    };
    layers.add(contentPanel, JLayeredPane.DEFAULT_LAYER);
    layers.add(loadingLabel, JLayeredPane.PALETTE_LAYER);
    loadingLabel.setVisible(false);
    super.addImpl(layers, BorderLayout.CENTER, -1);
  }

  public JPanel getContentPanel() {
    return contentPanel;
  }

  public void startLoading() {
    loadingLabel.setVisible(true);
    contentPanel.setVisible(false);
  }

  public void stopLoading() {
    loadingLabel.setVisible(false);
    contentPanel.setVisible(true);
  }

  @Override
  protected void addImpl(Component comp, Object constraints, int index) {
    contentPanel.add(comp, constraints, index);
  }

  @Override
  public void remove(Component comp) {
    contentPanel.remove(comp);
  }
}
