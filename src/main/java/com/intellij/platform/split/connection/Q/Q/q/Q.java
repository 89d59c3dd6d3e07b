package com.intellij.platform.split.connection.Q.Q.q;

/** Wire statistics gathered for one protocol entity, by its id. */
public final class Q {
  private final long id;

  public Q(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "statistics of entity " + id;
  }
}
