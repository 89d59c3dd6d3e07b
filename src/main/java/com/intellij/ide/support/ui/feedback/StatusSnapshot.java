package com.intellij.ide.support.ui.feedback;

/**
 * Support status at one moment, as delivered to the banner's listeners.
 */
public final class StatusSnapshot {
}
