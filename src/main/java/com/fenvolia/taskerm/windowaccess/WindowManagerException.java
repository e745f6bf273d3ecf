/*
 * Unchecked error thrown when the window manager service cannot be obtained by reflection.
 */
package com.fenvolia.taskerm.windowaccess;

import kotlin.jvm.internal.Intrinsics;

public final class WindowManagerException extends RuntimeException {
    public WindowManagerException(String message) {
        super(message);
        Intrinsics.checkParameterIsNotNull(message, "message");
    }
}
