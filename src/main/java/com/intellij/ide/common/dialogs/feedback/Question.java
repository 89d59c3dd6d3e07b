package com.intellij.ide.common.dialogs.feedback;

/**
 * A question of a feedback survey, shown as a check box.
 */
public final class Question {
}
