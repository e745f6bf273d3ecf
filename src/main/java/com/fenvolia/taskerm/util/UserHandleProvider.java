/*
 * Returns the UserHandle of the user this process runs as, via Process.myUserHandle.
 */
package com.fenvolia.taskerm.util;

import android.os.Process;
import android.os.UserHandle;

public final class UserHandleProvider {
    public static final UserHandle getUserHandle() {
        return Process.myUserHandle();
    }
}
