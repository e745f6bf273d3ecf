/*
 * Gates the default SMS app lookup on API level. isSupported is true from KITKAT on, where
 * Telephony.Sms.getDefaultSmsPackage exists, and getPackage calls that API unconditionally, so it
 * belongs behind isSupported.
 */
package net.ixletro.android.taskerm;

import android.content.Context;
import android.os.Build;
import android.provider.Telephony;

public final class ApiCompat {
    public static final DefaultSmsApp DEFAULT_SMS_APP = new DefaultSmsApp();

    public static final class DefaultSmsApp {
        public final boolean isSupported() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        }

        public final String getPackage(Context context) {
            return Telephony.Sms.getDefaultSmsPackage(context);
        }
    }
}
