/*
 * Looks up the NotificationManager through SystemServices, passing the service name and this class
 * and method name as strings.
 */
package com.fenvolia.taskerm.notification;

import android.app.NotificationManager;
import android.content.Context;

import net.ixletro.android.taskerm.SystemServices;

public final class NotificationServiceHelper {
    public static final NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) SystemServices.get(context, Context.NOTIFICATION_SERVICE, "NotificationServiceHelper", "getNotificationManager");
    }
}
