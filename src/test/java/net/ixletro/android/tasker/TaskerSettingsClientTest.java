/*
 * Tests TaskerSettingsClient.setSetting, which hands a system setting change to a separate
 * companion service and turns the companion's answer into a SimpleResult. The client starts the
 * companion's ServiceSettings with the key, the value and a ResultReceiver, and reply answers in
 * the companion's place with a code and a bundle. Without that component the client fails at once
 * and posts a notification. With no answer at all, it times out on the computation scheduler.
 */
package net.ixletro.android.tasker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import com.fenvolia.taskerm.util.SimpleResult;
import com.fenvolia.taskerm.util.SimpleResultError;
import com.fenvolia.taskerm.util.SimpleResultSuccess;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import net.ixletro.android.taskerm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskerSettingsClientTest {
    private static final String PREFIX = "com.fenvolia.taskersettings.";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRx() {
        // noReplyTimesOut swaps in a TestScheduler for the computation scheduler, and resetting
        // after every test keeps that clock out of the others.
        RxJavaPlugins.reset();
    }

    private String errorOf(TestObserver<SimpleResult> observer) {
        return ((SimpleResultError) observer.values().get(0)).getMessage();
    }

    // the companion is installed; the reply comes through the receiver of the started intent
    private TestObserver<SimpleResult> reply(int code, Bundle bundle) {
        // Without this registration the client takes the no-companion path seen in
        // absentCompanionPostsANotification.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName("com.fenvolia.taskersettings", PREFIX + "ServiceSettings"));
        TestObserver<SimpleResult> observer = TaskerSettingsClient.setSetting(app, "adb_enabled", "1").test();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(PREFIX + "ServiceSettings", intent.getComponent().getClassName());
        assertEquals("adb_enabled", intent.getStringExtra(PREFIX + "EXTRA_SETTING_KEY"));
        assertEquals("1", intent.getStringExtra(PREFIX + "EXTRA_SETTING_VALUE"));
        ResultReceiver receiver = intent.getParcelableExtra(PREFIX + "EXTRA_PLUGIN_RECEIVER");
        receiver.send(code, bundle);
        // Idles the main looper so an answer posted there reaches the observer before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return observer;
    }

    @Test
    public void companionChangesTheSetting() {
        // Code -1 with no bundle counts as success.
        assertTrue(reply(-1, null).values().get(0) instanceof SimpleResultSuccess);
    }

    @Test
    public void companionErrorsBecomeErrorResults() {
        Bundle error = new Bundle();
        error.putString(PREFIX + "EXTRA_ERROR", "Not allowed");
        // With code -1, an EXTRA_ERROR string becomes the error message as is; code 0 with no
        // bundle gives the generic "Unknown error setting".
        assertEquals("Not allowed", errorOf(reply(-1, error)));
        assertEquals("Unknown error setting", errorOf(reply(0, null)));
    }

    @Test
    public void noReplyTimesOut() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(new ComponentName("com.fenvolia.taskersettings", PREFIX + "ServiceSettings"));
        TestObserver<SimpleResult> observer = TaskerSettingsClient.setSetting(app, "adb_enabled", "1").test();
        // The timeout lies between 4 and 5 seconds: after 4 nothing has been emitted, and at 5 an
        // error arrives.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        observer.assertNoValues();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(observer.values().get(0) instanceof SimpleResultError);
    }

    @Test
    public void absentCompanionPostsANotification() {
        // No companion is registered, so the result is an error that points the user to the
        // notification.
        SimpleResult result = TaskerSettingsClient.setSetting(app, "adb_enabled", "1").blockingGet();
        assertEquals("Can't change this system setting. Check notification.", ((SimpleResultError) result).getMessage());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("taskersettings", 0);
        assertEquals("default", notification.getChannelId());
        assertEquals(R.drawable.mw_hardware_security, notification.getSmallIcon().getResId());
        // The notification uses the default channel and names the key in quotes, and no service is
        // started.
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).contains("'adb_enabled'"));
        assertTrue(shadowOf(app).getAllStartedServices().isEmpty());
    }
}
