package com.jetbrains.reflect;

import java.lang.reflect.Method;

/** One bean property found by {@link BeanIntrospector}: its name, type and accessors. */
public class ParamSpec {
    private final String name;
    private final Method readMethod;

    public ParamSpec(int keyHigh, int keyMid, String name, Class<?> type, Method readMethod, short keyLow, Method writeMethod) {
        this.name = name;
        this.readMethod = readMethod;
    }

    public String getName(long key) {
        return name;
    }

    public Method getReadMethod(long key) {
        return readMethod;
    }
}
