/*
 * Forwards each finished-plugin intent it receives to ExecuteService. The intent's component is
 * replaced with ExecuteService in this app's package, and the intent is passed to
 * ExecuteService.execute with its action and extras kept.
 */
package com.fenvolia.taskerm.plugin;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.fenvolia.taskerm.util.ServiceLifecycleHelper;

import net.ixletro.android.taskerm.ExecuteService;

@TargetApi(Build.VERSION_CODES.O)
public final class ServicePluginFinished extends IntentService {

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Retargeting the same intent object keeps all of the plugin's extras for ExecuteService.
        intent.setComponent(new ComponentName(getPackageName(), ExecuteService.class.getName()));
        ExecuteService.execute(this, intent);
    }

    public final String getTag() {
        return "ServicePluginFinished";
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        ServiceLifecycleHelper.unregister(this, getTag());
        super.onDestroy();
    }

    public ServicePluginFinished() {
        // IntentService uses this name for its worker thread.
        super("ServicePluginFinished");
    }
}
