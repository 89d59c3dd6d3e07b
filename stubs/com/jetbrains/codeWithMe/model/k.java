// Stand-in for the Code With Me obfuscator runtime's short-named lookup class; only the members this project calls.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Short names over {@link MemberTable}: {@code a} packs arguments, {@code c} finds a field, {@code d} a method. */
public final class k {
  private k() {
  }

  public static Object[] a(Object... values) {
    return MemberTable.args(values);
  }

  public static Field c(long id, long key) {
    return MemberTable.field(id, key);
  }

  public static Method d(long id, long key) {
    return MemberTable.method(id, key);
  }

  public static Object[] d() {
    return MemberTable.noArgs();
  }
}
