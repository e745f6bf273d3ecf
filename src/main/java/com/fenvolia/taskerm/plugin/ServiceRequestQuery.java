/*
 * Turns a plugin's request-query start into a MonitorService request. The incoming plugin activity
 * is logged, the extras are copied onto a new MonitorService intent tagged with a fixed eventType,
 * and that intent runs through MonitorService.createRequest. While it runs, the service stays
 * registered with ServiceLifecycleHelper under its tag, and it is unregistered in onDestroy.
 */
package com.fenvolia.taskerm.plugin;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Build;

import com.fenvolia.taskerm.util.ServiceLifecycleHelper;

import kotlin.jvm.internal.Intrinsics;
import net.ixletro.android.taskerm.MonitorService;
import net.ixletro.android.taskerm.TaskerLog;

@TargetApi(Build.VERSION_CODES.O)
public final class ServiceRequestQuery extends IntentService {

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent throws here instead of being skipped.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        TaskerLog.log(getTag(), "Received request query via service. Plugin activity: " + (extras != null ? extras.get("com.twofortyfouram.locale.intent.extra.ACTIVITY") : null));
        Intent monitorIntent = new Intent(this, MonitorService.class);
        monitorIntent.putExtra("eventType", 9982);
        // All incoming extras are copied after eventType is set, so an incoming eventType extra
        // would replace the fixed one.
        if (extras != null) {
            monitorIntent.putExtras(extras);
        }
        MonitorService.createRequest(this, monitorIntent).execute();
    }

    public final String getTag() {
        return "ServiceRequestQueryPlugin";
    }

    @Override
    public void onCreate() {
        ServiceLifecycleHelper.register(this, getTag());
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Registration is repeated on every start, not only on creation.
        ServiceLifecycleHelper.register(this, getTag());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        ServiceLifecycleHelper.unregister(this, getTag());
        super.onDestroy();
    }

    public ServiceRequestQuery() {
        super("ServiceRequestQueryPlugin");
    }
}
