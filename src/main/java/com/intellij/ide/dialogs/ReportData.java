package com.intellij.ide.dialogs;

/**
 * Data of a report a window handle delivers.
 */
public class ReportData {
}
