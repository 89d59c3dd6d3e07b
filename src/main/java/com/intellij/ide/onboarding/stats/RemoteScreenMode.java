package com.intellij.ide.onboarding.stats;

/**
 * Screen mode an onboarding screen was shown in, as reported to the statistics.
 */
public enum RemoteScreenMode {
}
