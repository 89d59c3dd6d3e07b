// Stand-in for the IntelliJ Platform's DocumentationTarget (host program); only the members this project calls.
package com.intellij.platform.backend.documentation;

// Something quick documentation can be shown for.
public interface DocumentationTarget {
}
