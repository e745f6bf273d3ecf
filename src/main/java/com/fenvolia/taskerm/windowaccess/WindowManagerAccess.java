/*
 * Holds two process-wide lazy values: the android.view.WindowManagerGlobal class loaded by
 * reflection, and a WindowManagerService built from it. Each value is computed on its first
 * getValue and then reused. The service lookup reads the class through
 * WindowManagerServices.fetchWindowManagerGlobalClass, so asking for the service first also loads
 * the class.
 */
package com.fenvolia.taskerm.windowaccess;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WindowManagerAccess {
    
    private static final Lazy windowManagerServiceLazy;
    private static final Lazy windowManagerGlobalClassLazy;

    /**
     * Callers reach the lazy values through this instance, e.g.
     * companion.getWindowManagerService().
     */
    public static final WindowManagerServices companion = new WindowManagerServices(null);
    
    public static final Lazy getWindowManagerServiceLazy() {
        return windowManagerServiceLazy;
    }

    public static final Lazy getWindowManagerGlobalClassLazy() {
        return windowManagerGlobalClassLazy;
    }

    public final static class WindowManagerServices {
        /**
         * Property references for the two values that WindowManagerServices exposes as Kotlin
         * properties.
         */
        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WindowManagerServices.class), "windowManagerGlobalClass", "getWindowManagerGlobalClass()Ljava/lang/Class;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WindowManagerServices.class), "windowManagerService", "getWindowManagerService()Lcom/fenvolia/taskerm/windowaccess/WindowManagerService;"))};

        private WindowManagerServices() {
        }

        public WindowManagerServices(DefaultConstructorMarker marker) {
            this();
        }

        private final Class<?> getWindowManagerGlobalClass() {
            // The casts are unchecked; the stored values come from WindowManagerGlobalLookup and
            // WindowManagerServiceLookup.
            return (Class) getWindowManagerGlobalClassLazy().getValue();
        }

        public final WindowManagerService getWindowManagerService() {
            // A failed lookup throws from here, with the exception raised by
            // WindowManagerServiceLookup.
            return (WindowManagerService) getWindowManagerServiceLazy().getValue();
        }

        /**
         * Static bridge that lets WindowManagerServiceLookup read the private class getter.
         */
        public static final Class fetchWindowManagerGlobalClass(WindowManagerServices services) {
            return services.getWindowManagerGlobalClass();
        }
    }

    static {
        // Only the lazy wrappers are created here; neither lookup runs during class
        // initialization.
        windowManagerGlobalClassLazy = LazyKt.lazy(WindowManagerGlobalLookup.INSTANCE);
        windowManagerServiceLazy = LazyKt.lazy(WindowManagerServiceLookup.INSTANCE);
    }
}
