/*
 * Asks an external settings service, named by explicit component, to set one key to one value, and
 * exposes the outcome as a Single of SimpleResult. The reply comes back through a
 * PluginResultReceiver whose listener completes a SingleSubject, and an error string in the reply
 * bundle wins over the result code. When no service resolves, a notification prompts the user to
 * install it and the Single yields an error. Waiting is capped at five seconds, and a timeout or
 * other error on the wait becomes an error result rather than an Rx error.
 */
package net.ixletro.android.tasker;

import io.reactivex.subjects.SingleSubject;
import io.reactivex.Single;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.fenvolia.taskerm.notification.DefaultNotificationChannel;
import com.fenvolia.taskerm.notification.NotificationIconResource;
import com.fenvolia.taskerm.notification.NotificationInfo;
import com.fenvolia.taskerm.rx.RxHandlers;
import com.fenvolia.taskerm.util.Defaults;
import com.fenvolia.taskerm.util.ResourceStrings;
import com.fenvolia.taskerm.util.SimpleResult;
import com.fenvolia.taskerm.util.SimpleResultError;
import com.fenvolia.taskerm.util.SimpleResultSuccess;

import java.util.concurrent.TimeUnit;

import net.ixletro.android.taskerm.R;

public final class TaskerSettingsClient {

    public static final Single<SimpleResult> setSetting(Context context, String key, String value) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Created before the service is started, so a reply that arrives before anyone subscribes
        // is kept and replayed; only the first onSuccess counts.
        SingleSubject resultProvider = SingleSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(resultProvider, "SingleSubject.create<SimpleResult>()");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.fenvolia.taskersettings", "com.fenvolia.taskersettings.ServiceSettings"));
        final class SettingResultListener extends Lambda implements Function2 {
            public final void onResult(int resultCode, Bundle bundle) {
                SimpleResultError errorFromBundle = TaskerSettingsClient.resultForBundle(bundle);
                // Example: a bundle error "busy" with RESULT_OK gives error "busy"; a null bundle
                // with RESULT_OK gives success; no error string with code 0 gives "Unknown error
                // setting".
                resultProvider.onSuccess(errorFromBundle != null ? errorFromBundle : TaskerSettingsClient.resultForCode(resultCode));
            }

            SettingResultListener() {
                super(2);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // The result code arrives boxed, so it is unboxed through Number before dispatch.
                onResult(((Number) obj).intValue(), (Bundle) obj2);
                return Unit.INSTANCE;
            }
        }
        intent.putExtra("com.fenvolia.taskersettings.EXTRA_PLUGIN_RECEIVER", new PluginResultReceiver(RxHandlers.handler, new SettingResultListener()));
        intent.putExtra("com.fenvolia.taskersettings.EXTRA_SETTING_KEY", key);
        intent.putExtra("com.fenvolia.taskersettings.EXTRA_SETTING_VALUE", value);
        // Checked before starting, since with no matching service no reply could ever arrive.
        if (context.getPackageManager().queryIntentServices(intent, 0).size() == 0) {
            // 515448 is the bit mask of arguments left at their defaults
            Single errorResult = new NotificationInfo(context, ResourceStrings.get(R.string.cant_modify_setting, context), "Please click here to install the 'Tasker Settings' app to change the '" + key + "' setting", null, null, null, false, new NotificationIconResource(R.drawable.mw_hardware_security), null, "taskersettings", null, 0, 0L, new DefaultNotificationChannel(context), false, false, null, null, null, Defaults.Companion.get(), 515448, null).show().map(SettingNotificationMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(errorResult, "NotificationInfo(\n      …. Check notification.\") }");
            return errorResult;
        }
        context.startService(intent);
        // The timeout begins when the returned Single is subscribed; a TimeoutException or any
        // other error is mapped to a SimpleResultError through ThrowableErrorMapper.
        Single result = resultProvider.timeout(5L, TimeUnit.SECONDS).onErrorResumeNext(ThrowableErrorMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "resultProvider.timeout(5…(SimpleResultError(it)) }");
        return result;
    }

    private static final SimpleResultError resultForBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        String error = bundle.getString("com.fenvolia.taskersettings.EXTRA_ERROR");
        // A null bundle, or a bundle without the error extra, yields null so that the result code
        // decides.
        return error != null ? new SimpleResultError(error) : null;
    }

    private static final SimpleResult resultForCode(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            return new SimpleResultSuccess();
        }
        return new SimpleResultError("Unknown error setting");
    }
}
