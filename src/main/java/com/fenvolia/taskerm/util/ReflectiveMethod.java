/*
 * Wraps a reflected Method and calls it with a null receiver, which suits static methods. Any
 * reflection failure comes back as an unchecked RuntimeException that wraps the cause.
 */
package com.fenvolia.taskerm.util;

import java.lang.reflect.Method;

public final class ReflectiveMethod {
    private final Method method;

    public ReflectiveMethod(Method method) {
        this.method = method;
    }

    // calls the static method
    public final Object invoke(Object... args) {
        try {
            return this.method.invoke(null, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
