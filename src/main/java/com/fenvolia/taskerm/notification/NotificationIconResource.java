/*
 * Sets the small icon from a drawable resource id; the id is passed on as given, without a check
 * here.
 */
package com.fenvolia.taskerm.notification;

import android.app.Notification;

public final class NotificationIconResource implements NotificationIcon {
    private final int resource;

    public NotificationIconResource(int resource) {
        this.resource = resource;
    }

    @Override
    public void apply(Notification.Builder builder) {
        builder.setSmallIcon(this.resource);
    }
}
