/*
 * Pairs a non-null TextWatcher with an int index in an immutable value. The index is stored
 * unchecked, so any range limit is up to the code that reads it.
 */
package com.fenvolia.taskerm.helper.actions;

import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedTextWatcher {
    private final int index;
    private final TextWatcher textWatcher;

    public IndexedTextWatcher(int index, TextWatcher textWatcher) {
        Intrinsics.checkParameterIsNotNull(textWatcher, "textWatcher");
        this.index = index;
        this.textWatcher = textWatcher;
    }

    public final int getIndex() {
        return this.index;
    }

    public final TextWatcher getTextWatcher() {
        return this.textWatcher;
    }
}
