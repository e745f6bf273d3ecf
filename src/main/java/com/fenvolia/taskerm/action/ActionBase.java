/*
 * Describes one action kind for both sides of the app. The editor gets an ActionHandler from
 * createHandler, which reads the code and argument labels back from this base. The execute side
 * calls createExecutor, and the executor's run asks getInput for the typed input.
 */
package com.fenvolia.taskerm.action;

import android.os.Bundle;

import com.fenvolia.taskerm.helper.actions.ActionHandler;
import com.fenvolia.taskerm.helper.actions.execute.ActionExecutor;

import kotlin.jvm.internal.Intrinsics;

import net.ixletro.android.taskerm.Action;
import net.ixletro.android.taskerm.ActionEdit;
import net.ixletro.android.taskerm.ExecuteService;

/**
 * One kind of action: its code, the labels of its arguments, how its input is read and which
 * executor runs it.
 */
public abstract class ActionBase<TInput, THandler, TExecutor extends ActionExecutor<TInput>> implements ActionFactory {
    private final int code;
    private final String[] argLabels;

    public ActionBase(int code, String... argLabels) {
        this.code = code;
        this.argLabels = argLabels;
    }

    public final int getCode() {
        return this.code;
    }

    // null past the last argument
    public final String getArgLabel(int i) {
        return i < this.argLabels.length ? this.argLabels[i] : null;
    }

    /**
     * By default no argument has fixed choices; subclasses return a list for the argument
     * positions that use one.
     */
    public String[] getChoices(int i) {
        return null;
    }

    public abstract TInput getInput(Action action);

    public abstract TExecutor createExecutor(ExecuteService service, Action action, Bundle taskVars);

    @Override
    public ActionHandler<?> createHandler(ActionEdit activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return new ActionHandler<>(activity, this);
    }
}
