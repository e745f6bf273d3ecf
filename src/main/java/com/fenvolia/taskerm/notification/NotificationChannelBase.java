/*
 * Describes a channel by id, name and importance and registers it with the system on demand.
 * NotificationInfo.build calls create before every build, and createNotificationChannel accepts a
 * repeat call for an existing id.
 */
package com.fenvolia.taskerm.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.fenvolia.taskerm.util.VersionHelper;

public class NotificationChannelBase {
    private final String id;
    private final String name;
    private final int importance;

    public NotificationChannelBase(String id, String name, int importance) {
        this.id = id;
        this.name = name;
        this.importance = importance;
    }

    public final String getId() {
        return this.id;
    }

    // creates the channel from Oreo on
    public final void create(Context context) {
        NotificationManager notificationManager = NotificationServiceHelper.getNotificationManager(context);
        // Below Oreo there are no channels to create. A missing manager skips the call rather than
        // throwing.
        if (!VersionHelper.Companion.isBelowOreo() && notificationManager != null) {
            notificationManager.createNotificationChannel(new NotificationChannel(this.id, this.name, this.importance));
        }
    }
}
