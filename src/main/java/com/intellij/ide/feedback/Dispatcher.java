package com.intellij.ide.feedback;

/**
 * Banner model that only dispatches to other models; dialogs show no title for it.
 */
public interface Dispatcher extends BannerModel {
}
