package com.intellij.ide.licensing;

/** The licence state a ticket check starts from. */
class LicenseState {
}
