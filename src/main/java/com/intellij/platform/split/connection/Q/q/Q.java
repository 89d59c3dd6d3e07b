package com.intellij.platform.split.connection.Q.q;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Gathers protocol wire statistics in one of the {@link a} modes. */
public final class Q {
  private final a mode;
  private final Map<Long, com.intellij.platform.split.connection.Q.Q.q.Q> entities = new ConcurrentHashMap<>();

  public Q(a mode) {
    this.mode = mode;
  }

  /** The mode statistics are gathered in. */
  public a q() {
    return mode;
  }

  /** The statistics of the entity with the given id; only gathered in the {@link a#PerEntity} mode. */
  public com.intellij.platform.split.connection.Q.Q.q.Q q(long id) {
    if (mode != a.PerEntity) {
      throw new IllegalStateException("Statistics are not gathered per entity: " + mode);
    }
    return entities.computeIfAbsent(id, com.intellij.platform.split.connection.Q.Q.q.Q::new);
  }
}
