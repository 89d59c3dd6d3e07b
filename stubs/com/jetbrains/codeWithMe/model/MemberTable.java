// Stand-in for the Code With Me obfuscator runtime's member table (resolves members by id); only the members this project calls.
package com.jetbrains.codeWithMe.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry behind every id-based lookup of the obfuscated code: it maps a member id to the field or method it stands
 * for. The key that callers pass along only guarded the id in the obfuscator, so the lookup is by id alone.
 * The ids come from the project's resource {@code member-table.txt}, one member a line:
 * {@code <id> F <class> <field>} or {@code <id> M <class> <method> [<parameter class>,...]}; '#' starts a comment.
 * A line is resolved the first time its id is looked up.
 */
public final class MemberTable {
  private static final Object[] NO_ARGS = new Object[0];
  private static final Map<Long, String[]> LINES = load();
  private static final Map<Long, Member> MEMBERS = new ConcurrentHashMap<>();

  private MemberTable() {
  }

  private static Map<Long, String[]> load() {
    Map<Long, String[]> lines = new ConcurrentHashMap<>();
    InputStream in = MemberTable.class.getClassLoader().getResourceAsStream("member-table.txt");
    if (in == null) {
      return lines;
    }
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      String line;
      while ((line = reader.readLine()) != null) {
        String text = line.replaceAll("#.*", "").trim();
        if (!text.isEmpty()) {
          String[] parts = text.split("\\s+");
          lines.put(Long.parseLong(parts[0]), parts);
        }
      }
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return lines;
  }

  private static Member lookup(long id) {
    return MEMBERS.computeIfAbsent(id, key -> {
      String[] parts = LINES.get(key);
      if (parts == null) {
        return null;
      }
      try {
        Class<?> owner = Class.forName(parts[2], false, MemberTable.class.getClassLoader());
        AccessibleObject member;
        if (parts[1].equals("F")) {
          member = owner.getDeclaredField(parts[3]);
        }
        else {
          String[] names = parts.length > 4 ? parts[4].split(",") : new String[0];
          Class<?>[] types = new Class<?>[names.length];
          for (int i = 0; i < names.length; i++) {
            types[i] = type(names[i]);
          }
          member = owner.getDeclaredMethod(parts[3], types);
        }
        member.setAccessible(true);
        return (Member) member;
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("member-table.txt: cannot resolve id " + key, e);
      }
    });
  }

  private static Class<?> type(String name) throws ClassNotFoundException {
    switch (name) {
      case "int": return int.class;
      case "long": return long.class;
      case "short": return short.class;
      case "byte": return byte.class;
      case "char": return char.class;
      case "boolean": return boolean.class;
      case "float": return float.class;
      case "double": return double.class;
      default:
        if (name.endsWith("[]")) {
          return type(name.substring(0, name.length() - 2)).arrayType();
        }
        return Class.forName(name, false, MemberTable.class.getClassLoader());
    }
  }

  /** The field registered under {@code id}. */
  public static Field field(long id, long key) {
    Member member = lookup(id);
    if (member instanceof Field) {
      return (Field) member;
    }
    throw new NoSuchFieldError(member == null
                               ? "no field registered for id " + id
                               : "id " + id + " names " + member + ", not a field");
  }

  /** The method registered under {@code id}. */
  public static Method method(long id, long key) {
    Member member = lookup(id);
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
