package com.intellij.ide.prompts.dialogs.models;

/**
 * Model of a modal prompt dialog that goes through the prompts of several services.
 */
public final class SessionModel {
}
