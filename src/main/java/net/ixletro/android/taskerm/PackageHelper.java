/*
 * Lists the packages that have a broadcast receiver for SMS_DELIVER, in the order PackageManager
 * returns them.
 */
package net.ixletro.android.taskerm;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Telephony;

import java.util.ArrayList;
import java.util.List;

public final class PackageHelper {
    /**
     * The packages that receive SMS_DELIVER, which only SMS apps do.
     */
    public static final List<String> getSmsPackages(PackageManager packageManager) {
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryBroadcastReceivers(new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION), 0)) {
            // A package with several matching receivers appears once for each, since nothing
            // removes duplicates.
            packages.add(info.activityInfo.packageName);
        }
        return packages;
    }
}
