/*
 * Feeds InterruptionFilterHelper the current filter when the listener connects and whenever it
 * changes. Both paths read getCurrentInterruptionFilter rather than the callback's argument, so
 * they report from the same source.
 */
package net.ixletro.android.taskerm;

/**
 * Tells InterruptionFilterHelper of the interruption filter whenever the system reports it.
 */
public final class NotificationListenerService extends android.service.notification.NotificationListenerService {
    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        InterruptionFilterHelper.onFilterChanged(getCurrentInterruptionFilter());
    }

    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
        super.onInterruptionFilterChanged(interruptionFilter);
        InterruptionFilterHelper.onFilterChanged(getCurrentInterruptionFilter());
    }
}
