/*
 * A fixed notification asking for the modify-system-settings permission, on the default channel
 * with default flags. The tag is constant, so reposting replaces the earlier copy.
 */
package com.fenvolia.taskerm.notification;

import android.content.Context;

import com.fenvolia.taskerm.util.Defaults;

import net.ixletro.android.taskerm.R;

public final class NotificationWriteSettingsPermission extends NotificationInfo {
    public NotificationWriteSettingsPermission(Context context) {
        super(context, "Permission needed", "Allow modifying system settings to change this setting", new NotificationIconResource(R.drawable.mw_hardware_security), "permission_write_settings", new DefaultNotificationChannel(context), Defaults.Companion.get());
    }
}
