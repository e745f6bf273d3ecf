/*
 * Formats a string resource with arguments through Context.getString, taking the id before the
 * context.
 */
package com.fenvolia.taskerm.util;

import android.content.Context;

public final class ResourceStrings {
    public static final String get(int id, Context context, Object... args) {
        return context.getString(id, args);
    }
}
