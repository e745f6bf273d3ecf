/*
 * Lets a notification's small icon be set on the builder in more than one way.
 */
package com.fenvolia.taskerm.notification;

import android.app.Notification;

public interface NotificationIcon {
    void apply(Notification.Builder builder);
}
