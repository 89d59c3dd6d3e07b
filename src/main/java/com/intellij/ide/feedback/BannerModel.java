package com.intellij.ide.feedback;

/**
 * Model of a banner shown in a dialog.
 */
public interface BannerModel {
}
