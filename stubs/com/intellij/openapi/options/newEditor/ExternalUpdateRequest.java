// Stand-in for the IntelliJ Platform's ExternalUpdateRequest (host program); only the members this project calls.
package com.intellij.openapi.options.newEditor;

import com.intellij.openapi.options.Configurable;
import com.intellij.util.messages.Topic;

// Asks the settings editor to refresh the state of a configurable changed from outside.
public interface ExternalUpdateRequest {
  Topic<ExternalUpdateRequest> TOPIC = new Topic<>("ExternalUpdateRequest", ExternalUpdateRequest.class);

  void requestUpdate(Configurable configurable);
}
