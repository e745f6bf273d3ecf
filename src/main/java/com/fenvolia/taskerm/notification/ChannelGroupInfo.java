/*
 * Wraps a channel's group id, null when the channel has no group.
 */
package com.fenvolia.taskerm.notification;

public final class ChannelGroupInfo {
    private final String id;

    public ChannelGroupInfo(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
