// Stand-in for the IntelliJ Platform's MessageBusConnection (host program); only the members this project calls.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Holds the subscriptions of one client of a MessageBus; disposing it ends them.
public class MessageBusConnection implements Disposable {
  private final MessageBus bus;
  private final Map<Topic<?>, List<Object>> subscriptions = new ConcurrentHashMap<>();

  MessageBusConnection(MessageBus bus) {
    this.bus = bus;
  }

  public <L> void subscribe(Topic<L> topic, L handler) {
    subscriptions.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(handler);
  }

  List<Object> listeners(Topic<?> topic) {
    List<Object> listeners = subscriptions.get(topic);
    return listeners != null ? listeners : new ArrayList<>();
  }

  public void disconnect() {
    subscriptions.clear();
    bus.connections.remove(this);
  }

  @Override
  public void dispose() {
    disconnect();
  }
}
