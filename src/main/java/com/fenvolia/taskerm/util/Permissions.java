/*
 * Holds a set of Android permission names and checks that all of them are granted, stopping with
 * false at the first missing one. Companion supplies the two sets that SettingsAccess.canSet
 * chooses between by setting type.
 */
package com.fenvolia.taskerm.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public final class Permissions {
    public static final Companion Companion = new Companion();
    private final String[] permissions;

    public Permissions(String... permissions) {
        this.permissions = permissions;
    }

    // WRITE_SETTINGS is granted through its own settings screen, not at run time
    public final boolean areGranted(Context context) {
        for (String permission : this.permissions) {
            boolean granted = Manifest.permission.WRITE_SETTINGS.equals(permission) ? Settings.System.canWrite(context) : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        // Reached only when every name passed; an empty set has nothing to fail, so it also
        // returns true.
        return true;
    }

    public static final class Companion {
        public final Permissions getWriteSettingsPermissions() {
            return new Permissions(Manifest.permission.WRITE_SETTINGS);
        }

        public final Permissions getSettingErrorPermissions() {
            // Needed in SettingsAccess.canSet for every setting type except "system".
            return new Permissions(Manifest.permission.WRITE_SECURE_SETTINGS);
        }
    }
}
