/*
 * Looks up a declared no-argument method by name, makes it accessible and wraps it in
 * ReflectiveMethod. Any failure is logged with the what label and yields null.
 */
package com.fenvolia.taskerm.util;

import java.lang.reflect.Method;

import net.ixletro.android.taskerm.TaskerLog;

public final class ReflectionHelper {
    // null, logged, when the class has no such method
    public static final ReflectiveMethod findMethod(Class<?> clazz, String name, String what) {
        try {
            // With no parameter types, getDeclaredMethod matches only a no-argument method
            // declared on clazz itself, not an inherited one.
            Method method = clazz.getDeclaredMethod(name);
            method.setAccessible(true);
            return new ReflectiveMethod(method);
        } catch (Exception e) {
            TaskerLog.log("ReflectionHelper", "no " + what + " method " + name, e);
            return null;
        }
    }
}
