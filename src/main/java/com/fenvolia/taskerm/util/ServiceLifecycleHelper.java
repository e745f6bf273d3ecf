/*
 * Puts a service into the foreground from API level O on, posting a notification built by
 * NotificationInfo with the tag passed twice, and takes it out of the foreground again.
 */
package com.fenvolia.taskerm.util;

import android.app.Service;
import android.os.Build;

import com.fenvolia.taskerm.notification.DefaultNotificationChannel;
import com.fenvolia.taskerm.notification.NotificationIconResource;
import com.fenvolia.taskerm.notification.NotificationInfo;

import net.ixletro.android.taskerm.R;

/**
 * From Oreo on a started service runs in the foreground, with a notification titled with its tag.
 */
public final class ServiceLifecycleHelper {
    public static final void register(Service service, String tag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // tag.hashCode() serves as the notification id, so two services registered with the
            // same tag share one notification id.
            service.startForeground(tag.hashCode(), new NotificationInfo(service, tag, null, new NotificationIconResource(R.drawable.mw_hardware_security), tag, new DefaultNotificationChannel(service), Defaults.Companion.get()).build());
        }
    }

    public static final void unregister(Service service, String tag) {
        // The true argument also removes the notification; tag is not used here.
        service.stopForeground(true);
    }
}
