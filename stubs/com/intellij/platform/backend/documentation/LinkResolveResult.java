// Stand-in for the IntelliJ Platform's LinkResolveResult (host program); only the members this project calls.
package com.intellij.platform.backend.documentation;

// What a link in documentation leads to.
public interface LinkResolveResult {
}
