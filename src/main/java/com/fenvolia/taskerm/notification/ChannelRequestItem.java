/*
 * Wraps one NotificationChannel, an API 26 class as the annotation marks, and exposes its id and
 * group for a ChannelRequest.
 */
package com.fenvolia.taskerm.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public final class ChannelRequestItem {
    private final NotificationChannel channel;

    public ChannelRequestItem(NotificationChannel channel) {
        this.channel = channel;
    }

    public final NotificationChannel getChannel() {
        return this.channel;
    }

    public final String getChannelId() {
        return this.channel.getId();
    }

    /**
     * Returns a new ChannelGroupInfo on each call.
     */
    public final ChannelGroupInfo getChannelGroup() {
        return new ChannelGroupInfo(this.channel.getGroup());
    }
}
