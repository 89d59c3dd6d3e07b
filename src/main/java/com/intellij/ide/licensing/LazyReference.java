package com.intellij.ide.licensing;

import java.util.function.Supplier;

/** A value computed by its supplier on the first get() and kept from then on. */
final class LazyReference<T> {
  private Supplier<? extends T> supplier;
  private T value;

  LazyReference(Supplier<? extends T> supplier) {
    this.supplier = supplier;
  }

  synchronized T get() {
    if (supplier != null) {
      value = supplier.get();
      supplier = null;
    }
    return value;
  }
}
