/*
 * Reports torch support as true exactly on API 23 (M) or later.
 */
package net.ixletro.android.taskerm;

import android.os.Build;

public final class TorchSupport {
    public static final boolean isAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
