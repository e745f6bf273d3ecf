/*
 * Keeps a process-wide copy of the interruption filter. The listener service reports the filter on
 * connect and on each change, and setFilter records what it writes. The field is volatile, so
 * readers on any thread see the latest write.
 */
package net.ixletro.android.taskerm;

import android.app.NotificationManager;
import android.content.Context;

import com.fenvolia.taskerm.notification.NotificationServiceHelper;

/**
 * Remembers the interruption filter last reported by NotificationListenerService or set here.
 */
public final class InterruptionFilterHelper {
    /**
     * Stays INTERRUPTION_FILTER_UNKNOWN until the listener connects or a filter is set here.
     */
    private static volatile int currentFilter = NotificationManager.INTERRUPTION_FILTER_UNKNOWN;

    public static final int getCurrentFilter() {
        return currentFilter;
    }

    static final void onFilterChanged(int filter) {
        currentFilter = filter;
    }

    // An unknown filter is never written.
    public static final void setFilter(Context context, int filter) {
        if (filter == NotificationManager.INTERRUPTION_FILTER_UNKNOWN) {
            return;
        }
        NotificationManager notificationManager = NotificationServiceHelper.getNotificationManager(context);
        // Without a NotificationManager nothing is written and the cached value stays as it was.
        // If setInterruptionFilter throws, the cache is also unchanged, because the assignment
        // comes after the call.
        if (notificationManager != null) {
            notificationManager.setInterruptionFilter(filter);
            currentFilter = filter;
        }
    }
}
