/*
 * Lists the display names of the active SIM subscriptions through SubscriptionManager. It returns
 * an empty array whenever the phone-state permission, the service or the subscription list is
 * missing, so callers never get null.
 */
package com.fenvolia.taskerm.sim;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

public final class SimCardNameProvider {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The display names of the active subscriptions; none without READ_PHONE_STATE.
         */
        public final String[] getNames(Context context) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return new String[0];
            }
            SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // getActiveSubscriptionInfoList can return null; that case and a missing service both
            // end in the empty array below.
            List<SubscriptionInfo> infos = subscriptionManager != null ? subscriptionManager.getActiveSubscriptionInfoList() : null;
            if (infos == null) {
                return new String[0];
            }
            String[] names = new String[infos.size()];
            for (int i = 0; i < names.length; i++) {
                // String.valueOf turns a null display name into the text "null" rather than
                // failing; the order follows the list SubscriptionManager returns.
                names[i] = String.valueOf(infos.get(i).getDisplayName());
            }
            return names;
        }
    }
}
