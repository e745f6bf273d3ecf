/*
 * Companion.isBelowOreo tells whether the device's API level is below O, which is level 26.
 */
package com.fenvolia.taskerm.util;

import android.os.Build;

public final class VersionHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final boolean isBelowOreo() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
        }
    }
}
