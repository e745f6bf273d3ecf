/*
 * Wraps the notification channel APIs added in Android O behind null-tolerant helpers: lookups,
 * importance checks, a settings intent for one channel, deletion, and a batch processor for
 * channel requests. Most helpers get the NotificationManager through NotificationServiceHelper.
 * When the device is below Oreo or no manager is available, they return null or false, or do
 * nothing, so callers can use them on any version. The importance checks build on
 * getNotificationChannel. processChannelRequests runs edits and deletions item by item, with a
 * callback either after each item or once at the end.
 */
package com.fenvolia.taskerm.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fenvolia.taskerm.util.PermissionUtils;
import com.fenvolia.taskerm.util.UserHandleProvider;
import com.fenvolia.taskerm.util.VersionHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.ixletro.android.taskerm.NotificationListenerService;
import net.ixletro.android.taskerm.TaskerLog;

public final class NotificationChannelsKt {
    /**
     * True only for importances above IMPORTANCE_DEFAULT (3), so IMPORTANCE_HIGH (4) or
     * IMPORTANCE_MAX (5) give true while DEFAULT gives false.
     */
    public static final boolean isHighImportance(int importance) {
        return isImportanceAboveThree(importance);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static final Intent createChannelSettingsIntent(Context context, String packageName, String channelId) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        // The intent opens the system settings screen for a single channel; the two extras name
        // the app and the channel to show, and it only resolves on Oreo or later.
        Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
        intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
        return intent;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static final List<NotificationChannel> getChannelsForGroupInfo(Context context, ChannelGroupInfo channelGroupInfo) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        // A null group info is passed on as a null group id, which makes getChannelsInGroup return
        // every channel rather than an empty list.
        return getChannelsInGroup(context, channelGroupInfo != null ? channelGroupInfo.getId() : null);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static final List<NotificationChannel> getChannelsInGroup(Context context, final String groupId) {
        List<NotificationChannel> notificationChannels;
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        if (VersionHelper.Companion.isBelowOreo()) {
            return null;
        }
        // A non-null id keeps only channels whose group equals it, and channels with no group
        // never match. For example, channels in groups "a", "b" and none, asked for "a", yield a
        // list holding just the first.
        if (groupId != null) {
            NotificationManager notificationManager = NotificationServiceHelper.getNotificationManager(context);
            if (!(notificationManager == null || (notificationChannels = notificationManager.getNotificationChannels()) == null)) {
                List<NotificationChannel> collection = new ArrayList<>();
                for (NotificationChannel notificationChannel : notificationChannels) {
                    if (Intrinsics.areEqual(notificationChannel.getGroup(), groupId)) {
                        collection.add(notificationChannel);
                    }
                }
                return collection;
            }
            // Null here means no manager or no channel list, which is distinct from the empty list
            // returned when the group simply has no channels.
            return null;
        }
        // With no group id, the manager's full channel list is returned unfiltered.
        NotificationManager notificationManager = NotificationServiceHelper.getNotificationManager(context);
        return notificationManager != null ? notificationManager.getNotificationChannels() : null;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static final NotificationChannel getNotificationChannel(Context context, String channelId) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        if (VersionHelper.Companion.isBelowOreo()) {
            return null;
        }
        NotificationManager notificationManager = NotificationServiceHelper.getNotificationManager(context);
        if (notificationManager != null) {
            // Null when no channel with this id exists.
            return notificationManager.getNotificationChannel(channelId);
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static final void deleteNotificationChannel(Context context, String channelId) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        // A null id is ignored rather than passed to the manager.
        if (!VersionHelper.Companion.isBelowOreo() && channelId != null) {
            NotificationManager notificationManager = NotificationServiceHelper.getNotificationManager(context);
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel(channelId);
            }
        }
    }

    private static final boolean isImportanceAboveThree(int importance) {
        return importance > NotificationManager.IMPORTANCE_DEFAULT;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static final boolean isChannelEnabled(Context context, String channelId) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        if (VersionHelper.Companion.isBelowOreo()) {
            return false;
        }
        // Below Oreo the answer is false. A missing channel also counts as disabled, and only
        // IMPORTANCE_NONE on an existing channel means blocked.
        NotificationChannel notificationChannel = getNotificationChannel(context, channelId);
        if (notificationChannel != null) {
            return notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return false;
    }

    public static final boolean hasNotificationChannel(Context context, String channelId) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        // Needs no version annotation because getNotificationChannel returns null below Oreo, so
        // the result is then false.
        return getNotificationChannel(context, channelId) != null;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static final Boolean isChannelImportant(Context context, String channelId) {
        Intrinsics.checkParameterIsNotNull(context, "receiver$0");
        Intrinsics.checkParameterIsNotNull(channelId, "channelId");
        // There are three outcomes: null for a missing channel or a device below Oreo, true for
        // IMPORTANCE_LOW (2) and above, and false for MIN or NONE.
        NotificationChannel notificationChannel = getNotificationChannel(context, channelId);
        if (notificationChannel != null) {
            return Boolean.valueOf(notificationChannel.getImportance() >= NotificationManager.IMPORTANCE_LOW);
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static final void processChannelRequests(NotificationListenerService notificationListenerService, ChannelRequest channelRequest) {
        Intrinsics.checkParameterIsNotNull(notificationListenerService, "receiver$0");
        Intrinsics.checkParameterIsNotNull(channelRequest, "request");
        try {
            // Both early returns still pass through the finally block, so a callback set to run
            // once at the end fires even when no item was processed.
            if (VersionHelper.Companion.isBelowOreo()) {
                return;
            }
            if (!PermissionUtils.hasPermission(notificationListenerService)) {
                return;
            }
            for (ChannelRequestItem channelRequestItem : channelRequest.getItems()) {
                // Each item has its own try, so a failing item is logged and the loop moves on to
                // the next one. The per-item callback is then skipped for the item that failed.
                try {
                    switch (channelRequest.getAction()) {
                        case Edit:
                            // Edits go through the listener service API, which updates a channel
                            // for a given package and user; here the package is this app's own.
                            notificationListenerService.updateNotificationChannel(notificationListenerService.getPackageName(), UserHandleProvider.getUserHandle(), channelRequestItem.getChannel());
                            break;
                        case Delete:
                            // Deletion uses the app's own NotificationManager, so only this app's
                            // channels are affected.
                            NotificationManager notificationManager = NotificationServiceHelper.getNotificationManager(notificationListenerService);
                            if (notificationManager != null) {
                                notificationManager.deleteNotificationChannel(channelRequestItem.getChannelId());
                            }
                            break;
                        case DeleteGroup:
                            NotificationManager notificationManager2 = NotificationServiceHelper.getNotificationManager(notificationListenerService);
                            if (notificationManager2 != null) {
                                // The group id comes from the item's channel group, not from
                                // getChannelId.
                                notificationManager2.deleteNotificationChannelGroup(channelRequestItem.getChannelGroup().getId());
                            }
                            break;
                        // An action outside these three does nothing, but the per-item callback
                        // below still runs.
                        default:
                            break;
                    }
                    // The callback runs after every item, or once at the end otherwise
                    if (channelRequest.getCallbackAfter()) {
                        Runnable callback = channelRequest.getCallback();
                        if (callback != null) {
                            callback.run();
                        }
                    }
                } catch (Exception e) {
                    TaskerLog.log("NotificationChannelInfo", "Couldn't " + channelRequest.getAction() + " notification channel", e);
                }
            }
        } finally {
            // Runs once whether the loop finished, returned early, or threw outside the per-item
            // catch.
            if (!channelRequest.getCallbackAfter()) {
                Runnable callback = channelRequest.getCallback();
                if (callback != null) {
                    callback.run();
                }
            }
        }
    }
}
