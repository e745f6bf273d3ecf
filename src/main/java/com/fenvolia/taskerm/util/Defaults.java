/*
 * Wraps a Notification.DEFAULT_* bit mask. Companion.get returns DEFAULT_ALL, the mask
 * ServiceLifecycleHelper passes for its foreground notification.
 */
package com.fenvolia.taskerm.util;

import android.app.Notification;

/**
 * The Notification.DEFAULT_* flags that a notification uses.
 */
public final class Defaults {
    public static final Companion Companion = new Companion();
    private final int flags;

    public Defaults(int flags) {
        this.flags = flags;
    }

    public final int getFlags() {
        return this.flags;
    }

    public static final class Companion {
        public final Defaults get() {
            // DEFAULT_ALL sets the sound, vibration and lights bits together.
            return new Defaults(Notification.DEFAULT_ALL);
        }
    }
}
