/*
 * Runs ExecuteService actions end to end under Robolectric: screen brightness, ringer mode,
 * default SMS app and torch. run starts the service with an action code and string arguments. The
 * tests then read the outcome straight from settings, from system service shadows, or from the
 * service's error log through lastError. One test instead builds a SettingAction executor directly
 * from the action factories to step through toggling, setting and deleting.
 */
package net.ixletro.android.taskerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.provider.Telephony;
import android.util.Log;

import com.fenvolia.taskerm.action.Actions;
import com.fenvolia.taskerm.helper.actions.execute.SettingAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExecuteServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void run(int code, String... args) {
        Intent intent = new Intent(app, ExecuteService.class).putExtra(ExecuteService.EXTRA_CODE, code).putExtra(ExecuteService.EXTRA_ARGS, args);
        // Assertions follow at once, so the tests rely on the action having finished when
        // startCommand returns.
        Robolectric.buildService(ExecuteService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Returns the message of the last error logged under the ExecuteService tag, or null when none
     * was logged.
     */
    private String lastError() {
        String message = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExecuteService")) {
            if (item.type == Log.ERROR) {
                message = item.msg;
            }
        }
        return message;
    }

    private String brightness() {
        // Read as a string, so a deleted setting shows as null and a non-numeric value such as
        // "abc" comes back unchanged.
        return Settings.System.getString(app.getContentResolver(), "screen_brightness");
    }

    @Test
    public void brightnessIsWritten() {
        run(Actions.CODE_DISPLAY_BRIGHTNESS, "77");
        assertEquals("77", brightness());
        // A successful write logs no error.
        assertNull(lastError());
    }

    @Test
    public void brightnessNeedsWriteSettingsAndAValue() {
        Settings.System.putString(app.getContentResolver(), "screen_brightness", "10");
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Denying the WRITE_SETTINGS app op makes the write fail: the old value 10 stays, and a
        // notification tagged permission_write_settings is posted.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        run(Actions.CODE_DISPLAY_BRIGHTNESS, "77");
        assertEquals("10", brightness());
        assertNotNull(shadowOf(notificationManager).getNotification("permission_write_settings", 0));

        // With no arguments, the action logs "No value to set" and still leaves 10.
        run(Actions.CODE_DISPLAY_BRIGHTNESS);
        assertEquals("No value to set", lastError());
        assertEquals("10", brightness());
    }

    @Test
    public void settingActionTogglesSetsAndDeletes() {
        ExecuteService service = Robolectric.buildService(ExecuteService.class).create().get();
        // The executor comes from the factory registered for the brightness code, with an empty
        // Bundle, and is used without running the service.
        SettingAction<?> action = (SettingAction<?>) Actions.getFactories().get(Actions.CODE_DISPLAY_BRIGHTNESS).createExecutor(service, new Action(Actions.CODE_DISPLAY_BRIGHTNESS, null), new Bundle());
        // toggleInteger(2) steps the setting from absent to 1, then to 0, then back to 1, and
        // reports success.
        assertTrue(action.toggleInteger(2).isSuccess());
        assertEquals("1", brightness());
        action.toggleInteger(2);
        assertEquals("0", brightness());
        action.toggleInteger(2);
        assertEquals("1", brightness());
        // setString stores any text, even a non-number.
        assertTrue(action.setString("abc").isSuccess());
        assertEquals("abc", brightness());
        // setSetting with an empty value and these flags returns -5 and removes the setting, which
        // then reads as null.
        assertEquals(-5, action.setSetting("", false, true));
        assertNull(brightness());
    }

    @Test
    public void ringerModeKeepsTheInterruptionFilter() {
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(true);
        NotificationListenerService listener = Robolectric.buildService(NotificationListenerService.class).create().get();
        // The listener is put into the priority interruption filter and told of the change before
        // the ringer action runs.
        listener.requestInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
        listener.onInterruptionFilterChanged(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
        run(Actions.CODE_RINGER_MODE, "1");
        // Argument "1" matches AudioManager.RINGER_MODE_VIBRATE. The ringer changes while the
        // priority filter is kept.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getRingerMode());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notificationManager.getCurrentInterruptionFilter());
    }

    @Test
    public void smsAppIsWrittenWhenAllowed() {
        // Holding WRITE_SECURE_SETTINGS lets the action write the default SMS app setting
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS);
        run(Actions.CODE_SMS_APP, "com.example.sms");
        assertEquals("com.example.sms", Settings.Secure.getString(app.getContentResolver(), "sms_default_application"));
    }

    @Test
    public void smsAppIsRequestedOnlyForAnSmsApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.sms";
        // Only com.example.sms resolves the SMS_DELIVER intent, so only it counts as an SMS app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION), info);
        run(Actions.CODE_SMS_APP, "com.example.sms");
        Intent request = shadowOf(app).getNextStartedActivity();
        // Without that permission, the service asks the user instead by starting the
        // change-default activity with the package extra.
        assertEquals("android.provider.Telephony.ACTION_CHANGE_DEFAULT", request.getAction());
        assertEquals("com.example.sms", request.getStringExtra("package"));

        run(Actions.CODE_SMS_APP, "com.example.notes");
        // A package that handles no SMS delivery gets an error logged, no activity started and the
        // setting left unset.
        assertEquals("actionName: com.example.notes: not a valid SMS app", lastError());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(Settings.Secure.getString(app.getContentResolver(), "sms_default_application"));
    }

    @Test
    public void torchSwitchesTheCameraWithAFlash() {
        run(Actions.CODE_TORCH, "1");
        // With no cameras registered, the action logs "Unknown error".
        assertEquals("Unknown error", lastError());

        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics withFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(withFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Camera 0 has no flash and camera 1 has one. The torch goes on at camera 1, so the action
        // picks the camera with a flash rather than the first camera.
        shadowOf(cameraManager).addCamera("1", withFlash);
        run(Actions.CODE_TORCH, "1");
        assertTrue(shadowOf(cameraManager).getTorchMode("1"));
        // Argument "0" turns that same camera's torch off.
        run(Actions.CODE_TORCH, "0");
        assertFalse(shadowOf(cameraManager).getTorchMode("1"));
    }
}
