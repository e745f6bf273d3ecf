/*
 * Loads android.view.WindowManagerGlobal by name and serves as the initializer of the lazy class
 * value in WindowManagerAccess.
 */
package com.fenvolia.taskerm.windowaccess;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WindowManagerGlobalLookup extends Lambda implements Function0 {
    public static final WindowManagerGlobalLookup INSTANCE = new WindowManagerGlobalLookup();

    @Override
    public Object invoke() {
        return loadWindowManagerGlobalClass();
    }

    public final Class<?> loadWindowManagerGlobalClass() {
        try {
            return Class.forName("android.view.WindowManagerGlobal");
        } catch (Throwable thrown) {
            // Lets the checked ClassNotFoundException from Class.forName leave unwrapped. The
            // throw keyword only satisfies the compiler, since rethrow never returns.
            throw rethrow(thrown);
        }
    }

    WindowManagerGlobalLookup() {
        // Arity 0 matches Function0.
        super(0);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
