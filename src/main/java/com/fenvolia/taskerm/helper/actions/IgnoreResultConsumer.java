/*
 * Accepts a SelectionResult and discards it after the null check. StateEditHelper passes the
 * shared INSTANCE to setupArgs so that argument results are ignored.
 */
package com.fenvolia.taskerm.helper.actions;

import com.fenvolia.taskerm.selection.SelectionResult;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class IgnoreResultConsumer implements Consumer<SelectionResult> {
    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    IgnoreResultConsumer() {
    }

    @Override
    public final void accept(SelectionResult result) {
        Intrinsics.checkParameterIsNotNull(result, "it");
    }
}
