package com.intellij.ide.dialogs;

/**
 * Collects what the user chose in a dialog created by {@link DialogLauncher}; the dialog model fills it in.
 */
final class BannerResult {
}
