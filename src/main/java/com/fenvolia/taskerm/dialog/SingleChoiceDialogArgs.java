/*
 * Carries what dialogSingleChoice needs: the context to build the dialog, a title and the items,
 * whose order matches the positions the dialog reports.
 */
package com.fenvolia.taskerm.dialog;

import android.content.Context;

import java.util.List;

public final class SingleChoiceDialogArgs {
    private final Context context;
    /**
     * A string resource id, passed to AlertDialog.Builder.setTitle.
     */
    private final int title;
    private final List<String> items;

    public SingleChoiceDialogArgs(Context context, int title, List<String> items) {
        this.context = context;
        this.title = title;
        this.items = items;
    }

    // the form with a mask; mask 56 leaves arguments 3 to 5 at their defaults, which nothing reads
    public SingleChoiceDialogArgs(Context context, int title, List<String> items, boolean arg3, Object arg4, Object arg5, int mask, Object marker) {
        this(context, title, items);
    }

    public final Context getContext() {
        return this.context;
    }

    public final int getTitle() {
        return this.title;
    }

    public final List<String> getItems() {
        return this.items;
    }
}
