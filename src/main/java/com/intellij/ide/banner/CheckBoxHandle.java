package com.intellij.ide.banner;

/**
 * Handle of a check box shown in a dialog's south panel.
 */
public final class CheckBoxHandle {
}
