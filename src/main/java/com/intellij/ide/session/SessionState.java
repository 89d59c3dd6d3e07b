package com.intellij.ide.session;

/**
 * State of a session, as kept in the flow-state arrays of the banner form panels.
 */
public final class SessionState {
}
