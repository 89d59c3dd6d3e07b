package com.intellij.ide.Q.a;

/** The licences of one product within a client's licensing. */
public class QM {
}
