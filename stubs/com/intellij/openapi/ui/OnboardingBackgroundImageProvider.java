// Stand-in for the IntelliJ Platform's OnboardingBackgroundImageProvider (host program); only the members this project calls.
package com.intellij.openapi.ui;

import java.awt.Image;
import java.net.URL;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

// Puts a background image behind the content of onboarding dialogs.
public final class OnboardingBackgroundImageProvider {
  private static final OnboardingBackgroundImageProvider instance = new OnboardingBackgroundImageProvider();

  private OnboardingBackgroundImageProvider() {
  }

  public static OnboardingBackgroundImageProvider getInstance() {
    return instance;
  }

  // The image from the resource onboarding/background.png (or background_dark.png), null if there is none
  public Image getImage(boolean dark) {
    URL url = OnboardingBackgroundImageProvider.class.getClassLoader()
      .getResource(dark ? "onboarding/background_dark.png" : "onboarding/background.png");
    return url != null ? new ImageIcon(url).getImage() : null;
  }

  public void setBackgroundImageToDialog(DialogWrapper dialog, Image image) {
    if (image == null) {
      return;
    }
    JRootPane rootPane = dialog.getRootPane();
    JLabel background = new JLabel(new ImageIcon(image));
    background.setBounds(0, 0, image.getWidth(null), image.getHeight(null));
    rootPane.getLayeredPane().add(background, Integer.valueOf(JLayeredPane.FRAME_CONTENT_LAYER - 1));
    if (dialog.getContentPane() instanceof JComponent content) {
      content.setOpaque(false);
    }
  }
}
