// Stand-in for the Code With Me obfuscator runtime's member table (resolves members by id); only the members this project calls.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry behind every id-based lookup of the obfuscated code: it maps a member id to the field or method it stands
 * for. The key that callers pass along only guarded the id in the obfuscator, so the lookup is by id alone.
 */
public final class MemberTable {
  private static final Object[] NO_ARGS = new Object[0];
  private static final Map<Long, Member> MEMBERS = new ConcurrentHashMap<>();

  private MemberTable() {
  }

  /** Registers {@code member} under {@code id}, replacing an earlier entry, and makes it accessible. */
  public static void register(long id, Member member) {
    if (member == null) {
      throw new IllegalArgumentException("member is null for id " + id);
    }
    ((AccessibleObject) member).setAccessible(true);
    MEMBERS.put(id, member);
  }

  /** Registers the field {@code name} declared by {@code owner} under {@code id}. */
  public static Field registerField(long id, Class<?> owner, String name) throws NoSuchFieldException {
    Field field = owner.getDeclaredField(name);
    register(id, field);
    return field;
  }

  /** Registers the method {@code name(parameterTypes)} declared by {@code owner} under {@code id}. */
  public static Method registerMethod(long id, Class<?> owner, String name, Class<?>... parameterTypes)
    throws NoSuchMethodException {
    Method method = owner.getDeclaredMethod(name, parameterTypes);
    register(id, method);
    return method;
  }

  public static boolean isRegistered(long id) {
    return MEMBERS.containsKey(id);
  }

  /** The field registered under {@code id}. */
  public static Field field(long id, long key) {
    Member member = MEMBERS.get(id);
    if (member instanceof Field) {
      return (Field) member;
    }
    throw new NoSuchFieldError(member == null
                               ? "no field registered for id " + id
                               : "id " + id + " names " + member + ", not a field");
  }

  /** The method registered under {@code id}. */
  public static Method method(long id, long key) {
    Member member = MEMBERS.get(id);
    if (member instanceof Method) {
      return (Method) member;
    }
    throw new NoSuchMethodError(member == null
                                ? "no method registered for id " + id
                                : "id " + id + " names " + member + ", not a method");
  }

  /** Packs call arguments, in order, into the array passed to {@link Method#invoke}. */
  public static Object[] args(Object... values) {
    // a lone null argument arrives as a null array
    return values == null ? new Object[]{null} : values.clone();
  }

  public static Object[] noArgs() {
    return NO_ARGS.clone();
  }
}
