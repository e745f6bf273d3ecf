/*
 * A fixed notification telling the user to grant WRITE_SECURE_SETTINGS. Its tag differs from the
 * write-settings one, so both can show at once, and each replaces only its own earlier copy.
 */
package com.fenvolia.taskerm.notification;

import android.content.Context;

import com.fenvolia.taskerm.util.Defaults;

import net.ixletro.android.taskerm.R;

public final class NotificationSettingErrorPermission extends NotificationInfo {
    public NotificationSettingErrorPermission(Context context) {
        super(context, "Permission needed", "Grant WRITE_SECURE_SETTINGS to change this setting", new NotificationIconResource(R.drawable.mw_hardware_security), "permission_secure_settings", new DefaultNotificationChannel(context), Defaults.Companion.get());
    }
}
