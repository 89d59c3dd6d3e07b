// Stand-in for the IntelliJ Platform's LicensingFacade (host program); only the members this project calls.
package com.intellij.ui;

// Licensing state published by the IDE; the project only passes it on.
public class LicensingFacade {
}
