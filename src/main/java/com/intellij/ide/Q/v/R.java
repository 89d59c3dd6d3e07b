package com.intellij.ide.Q.v;

/** Why a licence request ended the way it did; reported with the result. */
public enum R {
}
