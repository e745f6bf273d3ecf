/*
 * Writes the TextValue half of a picked tag's ResultPair into the field at the stored index and
 * ignores the String half.
 */
package com.fenvolia.taskerm.helper.actions;

import android.widget.EditText;

import com.fenvolia.taskerm.util.EditTextUtils;
import com.fenvolia.taskerm.util.ResultPair;
import com.fenvolia.taskerm.util.TextValue;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class TextResultConsumer implements Consumer<ResultPair<String, TextValue>> {
    final EditText[] editTexts;
    final int index;

    @Override
    public final void accept(ResultPair<String, TextValue> result) {
        Intrinsics.checkParameterIsNotNull(result, "it");
        // The index is not range-checked here, so an index outside the array throws
        // ArrayIndexOutOfBoundsException only when a result arrives.
        EditTextUtils.setText(this.editTexts[this.index], result.getSecond());
    }

    TextResultConsumer(EditText[] editTexts, int index) {
        this.editTexts = editTexts;
        this.index = index;
    }
}
