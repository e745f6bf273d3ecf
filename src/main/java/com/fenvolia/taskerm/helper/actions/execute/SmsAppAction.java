/*
 * Makes the package named by the first app argument the default SMS app. It writes the setting
 * directly, with root fallback, when canApply allows. If that is refused or fails, it checks that
 * the package is an installed SMS app. It then sends the system's change-default request with the
 * package as an extra, unless the default-SMS API is supported and already reports this package.
 */
package com.fenvolia.taskerm.helper.actions.execute;

import android.content.Intent;
import android.os.Bundle;

import com.fenvolia.taskerm.action.setting.ActionBaseCustomSetting;
import com.fenvolia.taskerm.util.ActionResult;
import com.fenvolia.taskerm.util.ActionResultError;
import com.fenvolia.taskerm.util.ActionResultSuccess;

import kotlin.jvm.internal.Intrinsics;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ApiCompat;
import net.ixletro.android.taskerm.ExecuteService;
import net.ixletro.android.taskerm.PackageHelper;

public final class SmsAppAction extends SettingAction<SettingInput> {
    public SmsAppAction(ExecuteService service, Action action, ActionBaseCustomSetting<SettingInput> actionBase) {
        super(service, action, actionBase, new Bundle());
    }

    @Override
    protected ActionResult execute(SettingInput input) {
        String wantedPkg = getAction().getAppArg(0).getPackageName();
        // The || short-circuits, so setSetting runs only when canApply is true. For example,
        // canApply true and setSetting -5 skip the block and return success.
        if (!canApply(wantedPkg).blockingGet().booleanValue() || setSetting(wantedPkg, true, false) == -3) {
            // Only reached when the direct write was refused or failed; a package outside the SMS
            // list ends with an error.
            if (!PackageHelper.getSmsPackages(getService().getPackageManager()).contains(wantedPkg)) {
                return new ActionResultError("actionName: " + wantedPkg + ": not a valid SMS app");
            } else if (!(ApiCompat.DEFAULT_SMS_APP.isSupported() & Intrinsics.areEqual(wantedPkg, ApiCompat.DEFAULT_SMS_APP.getPackage(getService())))) {
                // ask the system to make the wanted package the default SMS app
                // The request is skipped when the package is already the default.
                Intent intent = new Intent("android.provider.Telephony.ACTION_CHANGE_DEFAULT");
                intent.putExtra("package", wantedPkg);
                // Success is returned right after the request is sent, without waiting for its
                // outcome.
                getService().startIntent(intent, true);
            }
        }
        return new ActionResultSuccess();
    }
}
