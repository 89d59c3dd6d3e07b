package com.intellij.ide.Q.a;

/** The licences a licence source holds at one moment. */
public class Q6 {
}
