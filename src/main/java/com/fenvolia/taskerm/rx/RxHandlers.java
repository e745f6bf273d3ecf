/*
 * One Handler bound to the main looper, shared for posting to the UI thread.
 */
package com.fenvolia.taskerm.rx;

import android.os.Handler;
import android.os.Looper;

public final class RxHandlers {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
