package com.intellij.ide.dialogs;

/**
 * The settings a dialog is shown with. Its contents are reached by the dialog code through keyed reflective lookups;
 * code that updates it from several threads synchronizes on the instance.
 */
public class Configuration {
}
