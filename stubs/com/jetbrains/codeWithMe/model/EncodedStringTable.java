// Stand-in for the Code With Me obfuscator runtime's EncodedStringTable (id-based member lookup); only the members this project calls.
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks members up by id in {@link MemberTable} and packs call arguments into the {@code Object[]} given to
 * {@link Method#invoke}. The many names are the ones the obfuscated callers use; each pack helper keeps its
 * arguments in the order they were passed.
 */
public final class EncodedStringTable {
  private EncodedStringTable() {
  }

  public static Field field(long id, long key) {
    return MemberTable.field(id, key);
  }

  public static Field resolveField(long id, long key) {
    return MemberTable.field(id, key);
  }

  public static Field getField(long id, long key) {
    return MemberTable.field(id, key);
  }

  public static Field findField(long id, long key) {
    return MemberTable.field(id, key);
  }

  public static Field fieldFor(long id, long key) {
    return MemberTable.field(id, key);
  }

  public static Method method(long id, long key) {
    return MemberTable.method(id, key);
  }

  public static Method resolveMethod(long id, long key) {
    return MemberTable.method(id, key);
  }

  public static Method getMethod(long id, long key) {
    return MemberTable.method(id, key);
  }

  public static Method findMethod(long id, long key) {
    return MemberTable.method(id, key);
  }

  public static Method methodFor(long id, long key) {
    return MemberTable.method(id, key);
  }

  public static Object[] args(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packArguments(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] unpackArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] unpackNodeArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packBytesContextArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packMessageArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packObjectIntIntObjectShortObject(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packParserHandlerArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packParticipantArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packPathParserArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packPathSeedArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packScalarArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packSeedArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packSeedPathArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packSlotsArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] packTokenArgs(Object... values) {
    return MemberTable.args(values);
  }

  public static Object[] emptyArgs() {
    return MemberTable.noArgs();
  }

  public static Object[] noArgs() {
    return MemberTable.noArgs();
  }

  public static Object[] noArguments() {
    return MemberTable.noArgs();
  }
}
