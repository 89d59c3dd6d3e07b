// Stand-in for the IntelliJ Platform's Disposer (host program); only the members this project calls.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// Keeps a tree of disposables: disposing a parent disposes its children first, newest first.
public final class Disposer {
  private static final Map<Disposable, List<Disposable>> children = new IdentityHashMap<>();
  private static final Map<Disposable, Disposable> parents = new IdentityHashMap<>();
  private static final Set<Disposable> disposed = Collections.newSetFromMap(new WeakHashMap<>());

  private Disposer() {
  }

  public static Disposable newDisposable() {
    return new Disposable() {
      @Override
      public void dispose() {
      }

      @Override
      public String toString() {
        return "newDisposable";
      }
    };
  }

  // The child is disposed together with the parent; a child of an already disposed parent is disposed at once.
  public static void register(Disposable parent, Disposable child) {
    synchronized (children) {
      if (!disposed.contains(parent)) {
        Disposable oldParent = parents.put(child, parent);
        if (oldParent != null) {
          children.get(oldParent).remove(child);
        }
        children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
        return;
      }
    }
    dispose(child);
  }

  public static void dispose(Disposable disposable) {
    List<Disposable> ownChildren;
    synchronized (children) {
      if (!disposed.add(disposable)) {
        return;
      }
      ownChildren = children.remove(disposable);
      Disposable parent = parents.remove(disposable);
      if (parent != null) {
        List<Disposable> siblings = children.get(parent);
        if (siblings != null) {
          siblings.remove(disposable);
        }
      }
    }
    if (ownChildren != null) {
      for (int i = ownChildren.size() - 1; i >= 0; i--) {
        dispose(ownChildren.get(i));
      }
    }
    disposable.dispose();
  }
}
