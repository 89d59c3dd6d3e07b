// Stand-in for the IntelliJ Platform's ClientAppSession (host program); only the members this project calls.
package com.intellij.openapi.client;

// The application-level session of one connected client.
public interface ClientAppSession {
}
