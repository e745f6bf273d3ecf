/*
 * Turns the notification emitted once the install prompt is shown into a fixed error result, so
 * the caller's Single reports failure instead of a notification.
 */
package net.ixletro.android.tasker;

import io.reactivex.functions.Function;

import android.app.Notification;

import kotlin.jvm.internal.Intrinsics;

import com.fenvolia.taskerm.util.SimpleResultError;

final class SettingNotificationMapper<T, R> implements Function<T, R> {
    public static final SettingNotificationMapper INSTANCE = new SettingNotificationMapper<>();

    public final SimpleResultError toError(Notification notification) {
        Intrinsics.checkParameterIsNotNull(notification, "it");
        return new SimpleResultError("Can't change this system setting. Check notification.");
    }

    /**
     * Any input that is not a Notification fails here with a ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return toError((Notification) obj);
    }
}
