/*
 * Acts as the initializer for the lazy service value in WindowManagerAccess. It takes the
 * WindowManagerGlobal class from the other lazy value, finds its getWindowManagerService method
 * through ReflectionHelper, and wraps the result of calling that method.
 */
package com.fenvolia.taskerm.windowaccess;

import com.fenvolia.taskerm.util.ReflectionHelper;
import com.fenvolia.taskerm.util.ReflectiveMethod;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WindowManagerServiceLookup extends Lambda implements Function0 {
    public static final WindowManagerServiceLookup INSTANCE = new WindowManagerServiceLookup();

    @Override
    public Object invoke() {
        return loadWindowManagerService();
    }

    public final WindowManagerService loadWindowManagerService() {
        Class windowManagerGlobalClass = WindowManagerAccess.WindowManagerServices.fetchWindowManagerGlobalClass(WindowManagerAccess.companion);
        if (windowManagerGlobalClass != null) {
            ReflectiveMethod methodGet = ReflectionHelper.findMethod(windowManagerGlobalClass, "getWindowManagerService", "window manager");
            if (methodGet != null) {
                // The method is invoked with no arguments, and its raw result is wrapped
                // unchanged.
                return new WindowManagerService(methodGet.invoke());
            }
        }
        // Reached when either the class or the method is missing, so getting the lazy value fails
        // with this message.
        throw new WindowManagerException("Window Manager Service doesn't exist");
    }

    WindowManagerServiceLookup() {
        super(0);
    }
}
