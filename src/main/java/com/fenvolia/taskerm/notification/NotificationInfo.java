/*
 * Turns the stored fields into a notification. build registers the channel, picks the builder
 * constructor by platform level, then applies title, text, default flags and icon. show posts the
 * result under the tag with id 0 before returning it in a Single.
 */
package com.fenvolia.taskerm.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.fenvolia.taskerm.util.Defaults;
import com.fenvolia.taskerm.util.VersionHelper;

import io.reactivex.Single;

/**
 * A notification on a channel, posted under its tag.
 */
public class NotificationInfo {
    private final Context context;
    private final String title;
    private final String text;
    private final NotificationIcon icon;
    private final String tag;
    private final NotificationChannelBase channel;
    private final Defaults defaults;

    public NotificationInfo(Context context, String title, String text, NotificationIcon icon, String tag, NotificationChannelBase channel, Defaults defaults) {
        this.context = context;
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.tag = tag;
        this.channel = channel;
        this.defaults = defaults;
    }

    /**
     * The long form that callers use with a mask of the arguments left at their defaults; only
     * the seven arguments above are used.
     */
    public NotificationInfo(Context context, String title, String text, Object arg3, Object arg4, Object arg5, boolean arg6, NotificationIcon icon, Object arg8, String tag, Object arg10, int arg11, long arg12, NotificationChannelBase channel, boolean arg14, boolean arg15, Object arg16, Object arg17, Object arg18, Defaults defaults, int mask, Object marker) {
        this(context, title, text, icon, tag, channel, defaults);
    }

    public final Notification build() {
        this.channel.create(this.context);
        // The channel-id constructor exists only from Oreo on, so older versions use the
        // context-only form.
        Notification.Builder builder = VersionHelper.Companion.isBelowOreo() ? new Notification.Builder(this.context) : new Notification.Builder(this.context, this.channel.getId());
        builder.setContentTitle(this.title).setContentText(this.text).setDefaults(this.defaults.getFlags());
        this.icon.apply(builder);
        return builder.build();
    }

    public final Single<Notification> show() {
        Notification notification = build();
        // Tag and id 0 together name the notification, so showing again with the same tag replaces
        // the earlier one rather than adding another.
        NotificationServiceHelper.getNotificationManager(this.context).notify(this.tag, 0, notification);
        // Posting happens now, before any subscription; the Single only hands back the
        // notification already posted.
        return Single.just(notification);
    }
}
