package com.intellij.ide.common;

/**
 * State of a session, as kept in the flow-state arrays of the banner code.
 */
public final class SessionState {
}
