package com.intellij.ide.dialogs;

/**
 * Look of a banner; the style to use is read from a static field by the banner code.
 */
public enum BannerStyle {
}
