/*
 * Checks whether the app's NotificationListenerService holds notification access by reading the
 * secure setting that lists enabled listeners.
 */
package com.fenvolia.taskerm.util;

import android.content.ComponentName;
import android.provider.Settings;

import java.util.Arrays;

import net.ixletro.android.taskerm.NotificationListenerService;

public final class PermissionUtils {
    /**
     * True when the user gave this listener notification access.
     */
    public static final boolean hasPermission(NotificationListenerService service) {
        String enabled = Settings.Secure.getString(service.getContentResolver(), "enabled_notification_listeners");
        // The setting holds flattened component names joined by colons, such as "a/a.X:b/b.Y".
        // This service's exact flattened name must be one of them, and a null setting means no
        // access.
        return enabled != null && Arrays.asList(enabled.split(":")).contains(new ComponentName(service, NotificationListenerService.class).flattenToString());
    }
}
