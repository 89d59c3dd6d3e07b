package com.intellij.ide.support.state;

/**
 * Support status; the banner compares the current status with one of the constants.
 */
public enum Status {
}
