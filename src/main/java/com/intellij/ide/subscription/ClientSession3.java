package com.intellij.ide.subscription;

/**
 * A client session whose subscription tips are offered.
 */
public class ClientSession3 {
}
