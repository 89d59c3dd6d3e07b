// Stand-in for the IntelliJ Platform's Topic (host program); only the members this project calls.
package com.intellij.util.messages;

// A named channel on a MessageBus; listeners of type L receive its messages.
public final class Topic<L> {
  private final String displayName;
  private final Class<L> listenerClass;

  public Topic(String displayName, Class<L> listenerClass) {
    this.displayName = displayName;
    this.listenerClass = listenerClass;
  }

  public Class<L> getListenerClass() {
    return listenerClass;
  }

  @Override
  public String toString() {
    return displayName;
  }
}
