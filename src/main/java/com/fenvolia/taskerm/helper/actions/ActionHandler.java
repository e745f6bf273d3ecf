/*
 * Gives the editor per-argument answers from one ActionBase. The id is the base's code, and an
 * argument's label, visibility and enabled state all come from getArgLabel, so an index past the
 * labels is hidden and disabled. The remaining hooks are no-op defaults that accept every item,
 * skip none and produce no result, for subclasses to override.
 */
package com.fenvolia.taskerm.helper.actions;

import android.content.Context;

import com.fenvolia.taskerm.action.ActionBase;
import com.fenvolia.taskerm.util.HandlerResult;
import com.fenvolia.taskerm.util.Permissions;
import com.fenvolia.taskerm.util.PermissionsResult;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ActionEdit;
import net.ixletro.android.taskerm.BundleArg;

/**
 * Answers the editor for one action from its ActionBase: an argument is shown, labelled and
 * enabled when the base has a label for it.
 */
public class ActionHandler<TInput> {
    private final ActionEdit activity;
    private final ActionBase<TInput, ?, ?> base;

    public ActionHandler(ActionEdit activity, ActionBase<TInput, ?, ?> base) {
        this.activity = activity;
        this.base = base;
    }

    public Integer getId() {
        return this.base.getCode();
    }

    public String getLabel(int index) {
        return this.base.getArgLabel(index);
    }

    /**
     * Labels are the only source of visibility: for a base built with one label, index 0 shows and
     * index 1 hides.
     */
    public boolean shouldHide(int index) {
        return this.base.getArgLabel(index) == null;
    }

    public boolean isEnabledAt(int index) {
        return !shouldHide(index);
    }

    /**
     * Every item passes by default, empty or not.
     */
    public boolean validateItem(int index, boolean empty) {
        return true;
    }

    public boolean canSkip(int index) {
        return false;
    }

    public boolean checkPermissions(Permissions permissions, PermissionsResult result) {
        return false;
    }

    public HandlerResult createResult() {
        return null;
    }

    public void handleArgs(ActionIndex args, ActionEditHelper helper) {
    }

    public void runAction(Context context, int index, BundleArg bundleArg) {
    }

    public void applyAction(Action action, Integer index) {
    }

    public void onStart() {
    }

    public void onResult(int argn, int result) {
    }

    public void onSave() {
    }

    public void onClose() {
    }
}
