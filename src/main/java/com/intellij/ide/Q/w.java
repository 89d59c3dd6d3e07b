package com.intellij.ide.Q;

/** An error of a licence source whose message can be shown to the user. */
public class w extends Exception {
}
