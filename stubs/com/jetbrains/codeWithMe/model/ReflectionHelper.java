// Stand-in for the Code With Me obfuscator runtime's ReflectionHelper (id-based member lookup); only the members this project calls.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Looks members up by id in {@link MemberTable} and packs call arguments. */
public final class ReflectionHelper {
  private ReflectionHelper() {
  }

  public static Field field(long id, long key) {
    return MemberTable.field(id, key);
  }

  public static Method method(long id, long key) {
    return MemberTable.method(id, key);
  }

  public static Object[] args(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] noArgs() {
    return MemberTable.noArgs();
  }
}
