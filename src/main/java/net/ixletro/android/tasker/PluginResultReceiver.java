package net.ixletro.android.tasker;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import b.e.a.c_2;
import b.e.b.k;
import b.o;

/**
 * Adapts ResultReceiver callbacks to a two-argument listener. Results are delivered on the handler
 * given here, not on the sender's thread.
 */
public final class PluginResultReceiver extends ResultReceiver {

    private final c_2<Integer, Bundle, o> listener;

    public PluginResultReceiver(Handler handler, c_2<? super Integer, ? super Bundle, o> receiver) {
        super(handler);
        k.b(handler, "handler");
        k.b(receiver, "receiver");
        this.listener = (c_2<Integer, Bundle, o>) receiver;
    }

    @Override
    protected void onReceiveResult(int i, Bundle bundle) {
        this.listener.invoke(i, bundle);
    }
}
