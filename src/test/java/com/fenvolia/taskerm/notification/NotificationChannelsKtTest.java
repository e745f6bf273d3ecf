/*
 * Exercises NotificationChannelsKt against Robolectric's notification manager: lookups by id and
 * group, importance checks, the settings intent, deletion, and the channel requests a notification
 * listener carries out. Every test starts from the four channels made in createChannels, two in
 * group "work", one in "home" and one with no group. Channel requests go through process, which
 * wraps the channels in ChannelRequestItem objects and counts every callback in callbacks. The
 * assertions can then read how often a request reported back, alongside what it changed.
 */
package com.fenvolia.taskerm.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.app.INotificationManager;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ixletro.android.taskerm.NotificationListenerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelsKtTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * A single-element array lets the request lambda in process increment it; JUnit builds a fresh
     * instance per test, so the count starts at 0 each time.
     */
    private final int[] callbacks = new int[1];

    @Before
    public void createChannels() {
        manager.createNotificationChannelGroup(new NotificationChannelGroup("work", "Work"));
        manager.createNotificationChannelGroup(new NotificationChannelGroup("home", "Home"));
        // The importances span high, default, min and none, so the tests can check where the
        // enabled and important lines fall.
        channel("mail", "work", NotificationManager.IMPORTANCE_HIGH);
        channel("calls", "work", NotificationManager.IMPORTANCE_DEFAULT);
        channel("news", "home", NotificationManager.IMPORTANCE_MIN);
        // A null group leaves "muted" ungrouped; it still comes back when the helpers are asked
        // for a null group.
        channel("muted", null, NotificationManager.IMPORTANCE_NONE);
    }

    private NotificationChannel channel(String id, String group, int importance) {
        NotificationChannel channel = new NotificationChannel(id, id, importance);
        channel.setGroup(group);
        manager.createNotificationChannel(channel);
        return channel;
    }

    private List<String> ids(List<NotificationChannel> channels) {
        List<String> ids = new ArrayList<>();
        for (NotificationChannel channel : channels) {
            ids.add(channel.getId());
        }
        // A null comparator sorts in natural String order, so the assertions don't depend on the
        // order the manager lists channels in.
        ids.sort(null);
        return ids;
    }

    /**
     * Builds and binds the listener; with access true it also writes the service's flattened
     * component name into the secure enabled_notification_listeners setting, which marks the
     * listener as enabled, so request handling takes the granted path.
     */
    private NotificationListenerService listener(boolean access) {
        NotificationListenerService service = Robolectric.buildService(NotificationListenerService.class).create().bind().get();
        if (access) {
            Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", new ComponentName(app, NotificationListenerService.class).flattenToString());
        }
        return service;
    }

    /**
     * Runs one ChannelRequest of the given type over the varargs channels; callbackAfter is passed
     * through unchanged, and the callback only bumps callbacks[0].
     */
    private void process(NotificationListenerService service, ChannelRequest.Type type, boolean callbackAfter, NotificationChannel... channels) {
        List<ChannelRequestItem> items = new ArrayList<>();
        for (NotificationChannel channel : channels) {
            items.add(new ChannelRequestItem(channel));
        }
        NotificationChannelsKt.processChannelRequests(service, new ChannelRequest(type, items, callbackAfter, () -> callbacks[0]++));
    }

    @Test
    public void channelsAreFoundByGroup() {
        // Only "calls" and "mail" belong to "work"; after sorting, "calls" comes first.
        assertEquals(Arrays.asList("calls", "mail"), ids(NotificationChannelsKt.getChannelsInGroup(app, "work")));
        assertEquals(Arrays.asList("news"), ids(NotificationChannelsKt.getChannelsForGroupInfo(app, new ChannelGroupInfo("home"))));
        // A null group is not a filter: all four channels come back, the ungrouped "muted"
        // included.
        assertEquals(Arrays.asList("calls", "mail", "muted", "news"), ids(NotificationChannelsKt.getChannelsInGroup(app, null)));
        assertEquals(4, NotificationChannelsKt.getChannelsForGroupInfo(app, null).size());
    }

    @Test
    public void channelLookupsAndImportance() {
        assertEquals("mail", NotificationChannelsKt.getNotificationChannel(app, "mail").getId());
        assertTrue(NotificationChannelsKt.hasNotificationChannel(app, "news"));
        assertFalse(NotificationChannelsKt.hasNotificationChannel(app, "none"));
        // "news" at IMPORTANCE_MIN still counts as enabled, while "muted" at IMPORTANCE_NONE does
        // not.
        assertTrue(NotificationChannelsKt.isChannelEnabled(app, "news"));
        assertFalse(NotificationChannelsKt.isChannelEnabled(app, "muted"));
        // isChannelImportant counts "calls" at IMPORTANCE_DEFAULT as important and "news" at MIN
        // as not, and gives null rather than false for an unknown id.
        assertTrue(NotificationChannelsKt.isChannelImportant(app, "calls"));
        assertFalse(NotificationChannelsKt.isChannelImportant(app, "news"));
        assertNull(NotificationChannelsKt.isChannelImportant(app, "none"));
        // isHighImportance draws a stricter line than isChannelImportant: DEFAULT is not high,
        // only HIGH is.
        assertFalse(NotificationChannelsKt.isHighImportance(NotificationManager.IMPORTANCE_DEFAULT));
        assertTrue(NotificationChannelsKt.isHighImportance(NotificationManager.IMPORTANCE_HIGH));
        // The package and channel id travel as the standard Settings extras; the helper does not
        // check that "a.b" is installed.
        Intent intent = NotificationChannelsKt.createChannelSettingsIntent(app, "a.b", "mail");
        assertEquals("a.b", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals("mail", intent.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        // A deleted id then reads as absent through hasNotificationChannel.
        NotificationChannelsKt.deleteNotificationChannel(app, "mail");
        assertFalse(NotificationChannelsKt.hasNotificationChannel(app, "mail"));
    }

    @Test
    public void requestsEditAndDeleteChannels() {
        // Listener access is granted, so requests are carried out instead of only being reported
        // back.
        NotificationListenerService service = listener(true);
        // the system's side of the listener: record the channel updates that it is asked for
        List<Object[]> updates = new ArrayList<>();
        // Every proxied call returns null. Edits are checked here rather than through the local
        // manager because they reach the system through this mNoMan field.
        ReflectionHelpers.setField(service, "mNoMan", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{INotificationManager.class}, (proxy, method, args) -> {
            if (method.getName().equals("updateNotificationChannelFromPrivilegedListener")) {
                updates.add(args);
            }
            return null;
        }));
        NotificationChannel edited = new NotificationChannel("mail", "Mail", NotificationManager.IMPORTANCE_LOW);
        // An Edit request with callbackAfter false yields exactly one update and one callback.
        process(service, ChannelRequest.Type.Edit, false, edited);
        assertEquals(1, updates.size());
        // Argument 1 is this app's package, 2 the current user, and 3 the very channel object that
        // was passed in.
        assertEquals(app.getPackageName(), updates.get(0)[1]);
        assertEquals(Process.myUserHandle(), updates.get(0)[2]);
        assertSame(edited, updates.get(0)[3]);
        assertEquals(1, callbacks[0]);

        // Deleting two channels with callbackAfter true removes both from the local manager and
        // raises the count from 1 to 3: two callbacks, where the Edit gave one.
        process(service, ChannelRequest.Type.Delete, true, manager.getNotificationChannel("mail"), manager.getNotificationChannel("calls"));
        assertFalse(NotificationChannelsKt.hasNotificationChannel(app, "mail"));
        assertFalse(NotificationChannelsKt.hasNotificationChannel(app, "calls"));
        assertEquals(3, callbacks[0]);

        // DeleteGroup takes the group from the given channel. "news" names "home", so that whole
        // group is removed and the count reaches 4.
        process(service, ChannelRequest.Type.DeleteGroup, false, manager.getNotificationChannel("news"));
        assertNull(shadowOf(manager).getNotificationChannelGroup("home"));
        assertEquals(4, callbacks[0]);
    }

    @Test
    public void requestsWithoutListenerAccessOnlyCallBack() {
        // Without listener access, a two-channel Delete changes nothing: "mail" is still present,
        // and the callback still fires once.
        process(listener(false), ChannelRequest.Type.Delete, false, manager.getNotificationChannel("mail"), manager.getNotificationChannel("news"));
        assertTrue(NotificationChannelsKt.hasNotificationChannel(app, "mail"));
        assertEquals(1, callbacks[0]);
    }
}
