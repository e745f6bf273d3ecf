/*
 * The channel with id "default" and default importance, named from a string resource.
 * NotificationInfo creates it before building on it.
 */
package com.fenvolia.taskerm.notification;

import android.app.NotificationManager;
import android.content.Context;

import net.ixletro.android.taskerm.R;

public final class DefaultNotificationChannel extends NotificationChannelBase {
    public DefaultNotificationChannel(Context context) {
        super("default", context.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT);
    }
}
