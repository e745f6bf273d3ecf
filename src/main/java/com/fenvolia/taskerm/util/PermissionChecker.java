/*
 * Checks a Permissions set against the Context given at construction. When any permission is
 * missing, it shows the given notification and returns false. ExecuteService builds one in
 * onCreate.
 */
package com.fenvolia.taskerm.util;

import android.content.Context;

import com.fenvolia.taskerm.notification.NotificationInfo;

public final class PermissionChecker {
    private final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    // shows the notification when the permissions are missing
    public final boolean checkOrNotify(Permissions permissions, NotificationInfo notification) {
        if (permissions.areGranted(this.context)) {
            return true;
        }
        notification.show();
        return false;
    }
}
