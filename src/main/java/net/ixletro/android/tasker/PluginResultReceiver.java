/*
 * Adapts a two-argument function to a ResultReceiver. Each result that another component sends
 * back is handed to that function, code and bundle, on the thread of the given Handler.
 */
package net.ixletro.android.tasker;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PluginResultReceiver extends ResultReceiver {

    private final Function2<Integer, Bundle, Unit> listener;

    public PluginResultReceiver(Handler handler, Function2<? super Integer, ? super Bundle, Unit> receiver) {
        super(handler);
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        Intrinsics.checkParameterIsNotNull(receiver, "receiver");
        this.listener = (Function2<Integer, Bundle, Unit>) receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle bundle) {
        // The bundle is passed through unchanged, so the function must cope with a null one.
        this.listener.invoke(resultCode, bundle);
    }
}
