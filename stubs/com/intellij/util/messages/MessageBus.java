// Stand-in for the IntelliJ Platform's MessageBus (host program); only the members this project calls.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Delivers messages synchronously to the listeners subscribed through its connections.
public class MessageBus {
  final List<MessageBusConnection> connections = new CopyOnWriteArrayList<>();

  public MessageBusConnection connect() {
    MessageBusConnection connection = new MessageBusConnection(this);
    connections.add(connection);
    return connection;
  }

  // A connection that disconnects when the parent is disposed.
  public MessageBusConnection connect(Disposable parentDisposable) {
    MessageBusConnection connection = connect();
    Disposer.register(parentDisposable, connection);
    return connection;
  }

  // A proxy that calls each subscribed listener of the topic in turn.
  @SuppressWarnings("unchecked")
  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> listenerClass = topic.getListenerClass();
    return (L)Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) {
        return invokeObjectMethod(proxy, method, args);
      }
      for (MessageBusConnection connection : connections) {
        for (Object listener : connection.listeners(topic)) {
          try {
            method.invoke(listener, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      return null;
    });
  }

  private static Object invokeObjectMethod(Object proxy, Method method, Object[] args) {
    return switch (method.getName()) {
      case "equals" -> proxy == args[0];
      case "hashCode" -> System.identityHashCode(proxy);
      default -> "MessageBus publisher";
    };
  }
}
