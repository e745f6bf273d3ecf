/*
 * Runs one action on the execute side. run asks the ActionBase for a typed input built from the
 * action, then passes it to the subclass's execute, which returns the ActionResult. Subclasses
 * read raw arguments with getArgValue.
 */
package com.fenvolia.taskerm.helper.actions.execute;

import android.os.Bundle;

import com.fenvolia.taskerm.action.ActionBase;
import com.fenvolia.taskerm.util.ActionResult;

import kotlin.text.StringsKt;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ExecuteService;

/**
 * Runs one action in ExecuteService with the input that its ActionBase reads from it.
 */
public abstract class ActionExecutor<TInput> {
    private final ExecuteService service;
    private final Action action;
    private final ActionBase<TInput, ?, ?> base;

    public ActionExecutor(ExecuteService service, Action action, Bundle taskVars, ActionBase<TInput, ?, ?> base) {
        this.service = service;
        this.action = action;
        this.base = base;
    }

    public final ExecuteService getService() {
        return this.service;
    }

    public final Action getAction() {
        return this.action;
    }

    public boolean isEnabled() {
        return true;
    }

    protected abstract ActionResult execute(TInput input);

    public final ActionResult run() {
        return execute(this.base.getInput(this.action));
    }

    // null when the argument is absent or, for Integer, not a number
    protected <T> T getArgValue(int i, Class<T> type) {
        String arg = this.action.getArg(i);
        if (arg == null) {
            return null;
        }
        // For Integer the string goes through toIntOrNull, so "12" gives 12 and "12a" gives null.
        // Any other type gets the raw string, and the cast throws ClassCastException unless type
        // is String or a supertype of it.
        return type.cast(type == Integer.class ? StringsKt.toIntOrNull(arg) : arg);
    }
}
