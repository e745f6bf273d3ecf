/*
 * Checks for root by looking for an su file in three fixed directories, inside a Single that does
 * the file checks on subscription; the context is not used.
 */
package net.ixletro.android.taskerm;

import android.content.Context;

import io.reactivex.Single;

import java.io.File;
import java.util.concurrent.Callable;

public final class Init {
    /**
     * True when an su binary is in one of the usual places.
     */
    public static final Single<Boolean> canRoot(Context context) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
                    // Only existence is checked, not whether the file runs or grants root;
                    // /system/xbin/su alone is enough for true.
                    if (new File(dir + "su").exists()) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
