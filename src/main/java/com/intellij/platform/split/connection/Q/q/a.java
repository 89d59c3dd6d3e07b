package com.intellij.platform.split.connection.Q.q;

/** How protocol wire statistics are gathered. */
public enum a {
  /** Not gathered. */
  Disabled,
  /** One total for the whole protocol. */
  Total,
  /** Separately for every entity, by its id. */
  PerEntity
}
