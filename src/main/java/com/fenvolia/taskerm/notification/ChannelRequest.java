/*
 * Bundles a batch of channel items with one operation (edit, delete, or delete their groups) and a
 * callback with a flag on its timing. The class only carries these values.
 */
package com.fenvolia.taskerm.notification;

import java.util.List;

/**
 * What processChannelRequests does to each item, and when it calls back.
 */
public final class ChannelRequest {
    private final Type action;
    private final List<ChannelRequestItem> items;
    private final boolean callbackAfter;
    private final Runnable callback;

    public enum Type { Edit, Delete, DeleteGroup }

    public ChannelRequest(Type action, List<ChannelRequestItem> items, boolean callbackAfter, Runnable callback) {
        this.action = action;
        this.items = items;
        this.callbackAfter = callbackAfter;
        this.callback = callback;
    }

    public final Type getAction() {
        return this.action;
    }

    public final List<ChannelRequestItem> getItems() {
        return this.items;
    }

    public final boolean getCallbackAfter() {
        return this.callbackAfter;
    }

    public final Runnable getCallback() {
        return this.callback;
    }
}
