package com.intellij.ide.Q.Q;

/** The licensing settings a user chose for a session. */
public class q0 {
}
