/*
 * Looks up a system service by name. When the Context returns null, it logs an error naming the
 * caller and the service but still returns the null, which callers must handle.
 */
package net.ixletro.android.taskerm;

import android.content.Context;

public final class SystemServices {
    /**
     * The named system service, or null with an error logged under tag.
     */
    public static final Object get(Context context, String name, String tag, String caller) {
        Object service = context.getSystemService(name);
        if (service == null) {
            TaskerLog.error(tag, caller + ": no system service " + name);
        }
        return service;
    }
}
