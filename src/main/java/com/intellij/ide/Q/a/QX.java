package com.intellij.ide.Q.a;

/** The licences of a product that the client gets through the host. */
public class QX extends QM {
}
