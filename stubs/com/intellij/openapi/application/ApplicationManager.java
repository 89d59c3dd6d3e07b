// Stand-in for the IntelliJ Platform's ApplicationManager (host program); only the members this project calls.
package com.intellij.openapi.application;

import com.intellij.openapi.components.ComponentManagerEx;
import com.intellij.openapi.util.Key;
import com.intellij.util.messages.MessageBus;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import javax.swing.SwingUtilities;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApplicationManager {
  private static final Application application = new SimpleApplication();

  private ApplicationManager() {
  }

  public static Application getApplication() {
    return application;
  }

  // An application whose UI thread is the Swing event dispatch thread.
  private static final class SimpleApplication implements Application, ComponentManagerEx {
    private final Map<Key<?>, Object> userData = new ConcurrentHashMap<>();
    private final MessageBus messageBus = new MessageBus();
    private final CoroutineScope coroutineScope =
      CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    @Override
    public void invokeLater(Runnable runnable) {
      SwingUtilities.invokeLater(runnable);
    }

    @Override
    public void invokeLater(Runnable runnable, ModalityState state) {
      // The modality state is ignored in this stub, so the runnable runs at the next event
      // dispatch even while a modal dialog is open. The IntelliJ Platform instead holds it until
      // that modality allows.
      SwingUtilities.invokeLater(runnable);
    }

    @Override
    public void invokeAndWait(Runnable runnable) {
      if (SwingUtilities.isEventDispatchThread()) {
        runnable.run();
        return;
      }
      try {
        SwingUtilities.invokeAndWait(runnable);
      }
      catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        throw new RuntimeException(e);
      }
      catch (InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException runtimeException) throw runtimeException;
        if (cause instanceof Error error) throw error;
        throw new RuntimeException(cause);
      }
    }

    @Override
    public MessageBus getMessageBus() {
      return messageBus;
    }

    @Override
    public CoroutineScope getCoroutineScope() {
      return coroutineScope;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getUserData(Key<T> key) {
      return (T)userData.get(key);
    }

    @Override
    public <T> void putUserData(Key<T> key, T value) {
      if (value == null) {
        userData.remove(key);
      }
      else {
        userData.put(key, value);
      }
    }
  }
}
