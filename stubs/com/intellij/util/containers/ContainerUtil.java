// Stand-in for the IntelliJ Platform's ContainerUtil (host program); only the members this project calls.
package com.intellij.util.containers;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public final class ContainerUtil {
  private ContainerUtil() {
  }

  // First element matching the condition, or null.
  public static <T> @Nullable T find(Iterable<? extends T> iterable, Predicate<? super T> condition) {
    for (T element : iterable) {
      if (condition.test(element)) {
        return element;
      }
    }
    return null;
  }

  // Unmodifiable list of the elements matching the condition.
  public static <T> List<T> filter(T[] array, Predicate<? super T> condition) {
    List<T> result = new ArrayList<>();
    for (T element : array) {
      if (condition.test(element)) {
        result.add(element);
      }
    }
    return Collections.unmodifiableList(result);
  }
}
