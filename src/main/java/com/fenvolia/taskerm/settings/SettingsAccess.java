/*
 * Wraps reads and writes of system, secure and global settings in RxJava Singles, so nothing
 * touches the ContentResolver or a shell until something subscribes, and each subscription repeats
 * the work. set and delete both go through write and differ only in the value, where null means
 * deletion. get maps an absent setting to an empty string, and canSet checks the permission that
 * the setting's type needs. The type string picks the table: "system" and "secure" pick their own,
 * and any other value falls to Global.
 */
package com.fenvolia.taskerm.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.fenvolia.taskerm.util.Permissions;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Reads and writes settings through Settings.System, Secure and Global, or through the settings
 * command as root.
 */
public final class SettingsAccess {
    public static final Single<Boolean> canSet(final Context context, final Setting setting) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the "system" type maps to WRITE_SETTINGS, which Permissions checks through
                // Settings.System.canWrite; "secure", "global" and any other type need
                // WRITE_SECURE_SETTINGS. canSet takes no account of root use.
                Permissions permissions = "system".equals(setting.getType()) ? Permissions.Companion.getWriteSettingsPermissions() : Permissions.Companion.getSettingErrorPermissions();
                return permissions.areGranted(context);
            }
        });
    }

    public static final Single<Boolean> set(Context context, SettingValue setting) {
        return write(context, setting, setting.getValue());
    }

    public static final Single<Boolean> delete(Context context, SettingValue setting) {
        return write(context, setting, null);
    }

    // "" when the setting is absent
    public static final Single<String> get(final Context context, final Setting setting) {
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                ContentResolver resolver = context.getContentResolver();
                String value;
                switch (setting.getType()) {
                    case "system":
                        value = Settings.System.getString(resolver, setting.getKey());
                        break;
                    case "secure":
                        value = Settings.Secure.getString(resolver, setting.getKey());
                        break;
                    default:
                        value = Settings.Global.getString(resolver, setting.getKey());
                }
                return value != null ? value : "";
            }
        });
    }

    // a null value deletes the setting
    private static Single<Boolean> write(final Context context, final SettingValue setting, final String value) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                String type = setting.getType();
                String key = setting.getKey();
                if (setting.getUseRoot()) {
                    // With type "global", key "k" and value "v" the command is "settings put
                    // global k v"; with a null value it is "settings delete global k". The parts
                    // are joined with single spaces into one string for su -c.
                    String command = value == null ? "settings delete " + type + " " + key : "settings put " + type + " " + key + " " + value;
                    // Blocks the subscribing thread until the su process exits. Only exit status 0
                    // counts as success, so a denied su or a failing settings command yields false
                    // rather than an error.
                    return Runtime.getRuntime().exec(new String[]{"su", "-c", command}).waitFor() == 0;
                }
                ContentResolver resolver = context.getContentResolver();
                try {
                    switch (type) {
                        case "system":
                            return Settings.System.putString(resolver, key, value);
                        case "secure":
                            return Settings.Secure.putString(resolver, key, value);
                        default:
                            return Settings.Global.putString(resolver, key, value);
                    }
                } catch (SecurityException e) {
                    // Wraps the SecurityException so a subscriber can tell a missing permission
                    // apart from other exceptions, which reach the Single's error path unchanged.
                    throw new SettingPermissionException(e);
                }
            }
        });
    }
}
