/*
 * Receives event intents through startService, logs each one's eventType extra and extra keys, and
 * stops itself by start id. Request pairs a context and an intent, so a start can be built in one
 * place and fired later with execute.
 */
package net.ixletro.android.taskerm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Takes the events that plugins and the system report to it.
 */
public final class MonitorService extends Service {
    public static final Request createRequest(Context context, Intent intent) {
        return new Request(context, intent);
    }

    public static final class Request {
        private final Context context;
        private final Intent intent;

        Request(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        public final void execute() {
            this.context.startService(this.intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // eventType defaults to 0 when absent, and a request with no extras logs null for the
            // keys.
            TaskerLog.log("MonitorService", "event " + intent.getIntExtra("eventType", 0) + " with " + (intent.getExtras() != null ? intent.getExtras().keySet() : null));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
