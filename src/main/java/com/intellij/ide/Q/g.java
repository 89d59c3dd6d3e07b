package com.intellij.ide.Q;

/** A licence source of a session (account, server, trial...); a session lists the ones it offers. */
public interface g {
}
