/*
 * Static pass-throughs to android.util.Log under a caller-given tag; the log overload that takes a
 * Throwable writes at error level, not info.
 */
package net.ixletro.android.taskerm;

import android.util.Log;

public final class TaskerLog {
    public static final void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static final void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static final void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static final void log(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
