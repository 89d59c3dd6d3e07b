package com.intellij.ide.onboarding.dialogs;

/**
 * Describes the south panel of a {@link DialogFrame}: the check box it shows and what updates the dialog.
 */
final class BannerResult {
}
